package com.mojang.blaze3d.platform;

/** Stand-in for the game's input constants. */
public final class InputConstants {

    private InputConstants() {
    }

    public enum Type {
        /**
         * Only KEYSYM here; the game's enum also has SCANCODE and MOUSE.
         */
        KEYSYM
    }
}
