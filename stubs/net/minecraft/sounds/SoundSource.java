package net.minecraft.sounds;

/** Stand-in for the game's sound categories. */
public enum SoundSource {
    /**
     * Only one category here; the game has more.
     */
    PLAYERS
}
