package de.privario.leivslib;

import de.privario.leivsconfig.LeivConfigBridge;
import de.privario.leivslib.event.LeivEventDispatcher;

import net.neoforged.fml.common.Mod;

@Mod(LeivsLib.MODID)
public final class LeivsLib {

    public static final String MODID = "leivslib";

    /**
     * Hooks the shared event dispatcher before config setup, so listeners registered later have a
     * bus subscriber.
     */
    public LeivsLib() {
        LeivEventDispatcher.ensureRegistered();
        LeivConfigBridge.init();
    }
}
