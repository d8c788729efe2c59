package de.privario.leivsconfig;

import de.privario.leivsconfig.client.ConfigKeybindManager;

public final class LeivConfigBridge {

    private LeivConfigBridge() {
    }

    /**
     * Sets up the config part at the mod's start: the hotkey bindings are registered with the game.
     */
    public static void init() {
        ConfigKeybindManager.registerAll();
    }
}
