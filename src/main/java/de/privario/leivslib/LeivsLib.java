package de.privario.leivslib;

import de.privario.leivsconfig.LeivConfigBridge;
import de.privario.leivslib.event.LeivEventDispatcher;
import de.privario.leivstranslation.client.LanguageInterceptor;
import de.privario.leivstranslation.core.DictCache;

import java.nio.file.Path;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;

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
        // Each client resource reload fills the translation engine; the cache of translated keys
        // lives in the game directory's config folder.
        ModLoadingContext.get().getActiveContainer().getEventBus().addListener(
                (RegisterClientReloadListenersEvent event) -> event.registerReloadListener(
                        new LanguageInterceptor(new DictCache(Path.of("config", "leivstranslation-cache.json")))));
    }
}
