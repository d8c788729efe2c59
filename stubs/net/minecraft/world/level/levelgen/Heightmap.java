package net.minecraft.world.level.levelgen;

/** Stand-in for the game's height maps. */
public final class Heightmap {

    private Heightmap() {
    }

    public enum Types {
        /**
         * Only one type here; the game has more.
         */
        MOTION_BLOCKING_NO_LEAVES
    }
}
