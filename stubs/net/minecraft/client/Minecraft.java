package net.minecraft.client;

import net.minecraft.client.resources.language.LanguageManager;

/** Stand-in for the game's client. */
public final class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();
    private final LanguageManager languageManager = new LanguageManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }
}
