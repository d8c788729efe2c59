/*
 * Finds spawn positions that lie inside the world border and sit on the ground surface. The border
 * box is shrunk by a margin on every side. Positions are clamped into that box, dropped onto the
 * heightmap surface, and clamped again. Null levels or borders lead to lenient fallbacks rather
 * than errors.
 */
package de.privario.leivslib.spawn;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public final class LeivSafeSpawn {

    public static final double DEFAULT_MARGIN = 2.0;

    private LeivSafeSpawn() {
    }

    /**
     * With no border, every point counts as inside. The margin shrinks the box, so a border min X
     * of -100 with margin 2 gives -98.
     */
    public static boolean isInside(WorldBorder border, double x, double z, double margin) {
        if (border == null) {
            return true;
        }
        double minX = border.getMinX() + margin;
        double maxX = border.getMaxX() - margin;
        double minZ = border.getMinZ() + margin;
        double maxZ = border.getMaxZ() - margin;
        return x >= minX && x <= maxX && z >= minZ && z <= maxZ;
    }

    public static boolean isInside(WorldBorder border, BlockPos pos, double margin) {
        // Tests the block's centre, so block 97 is tested at 97.5.
        return pos != null && isInside(border, pos.getX() + 0.5, pos.getZ() + 0.5, margin);
    }

    public static Vec3 clampToBorder(WorldBorder border, Vec3 pos, double margin) {
        if (border == null || pos == null) {
            return pos;
        }
        double minX = border.getMinX() + margin;
        double maxX = border.getMaxX() - margin;
        double minZ = border.getMinZ() + margin;
        double maxZ = border.getMaxZ() - margin;
        // Each axis is clamped on its own. For example, max X 100 with margin 2 turns x 150 into
        // 98 and leaves Y unchanged.
        double x = Math.max(minX, Math.min(maxX, pos.x));
        double z = Math.max(minZ, Math.min(maxZ, pos.z));
        return new Vec3(x, pos.y, z);
    }

    public static BlockPos clampToBorder(WorldBorder border, BlockPos pos, double margin) {
        if (border == null || pos == null) {
            return pos;
        }
        Vec3 clamped = clampToBorder(border, new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5), margin);
        // Y is taken from the input block, not the clamped vector.
        return BlockPos.containing(clamped.x, pos.getY(), clamped.z);
    }

    public static BlockPos surface(Level level, int x, int z) {
        if (level == null) {
            // With no level, the method falls back to a fixed height of 64.
            return new BlockPos(x, 64, z);
        }
        // The heightmap skips leaves and gives the first Y above the highest block that blocks
        // motion.
        int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        return new BlockPos(x, y, z);
    }

    public static BlockPos safeSpawn(ServerLevel level, Vec3 wanted, double margin) {
        if (level == null) {
            // Without a level, the wanted position is only converted to a block, or to the origin
            // when it is null.
            return wanted == null ? BlockPos.ZERO : BlockPos.containing(wanted);
        }
        WorldBorder border = level.getWorldBorder();
        Vec3 clamped = clampToBorder(border, wanted, margin);
        int x = (int) Math.floor(clamped.x);
        int z = (int) Math.floor(clamped.z);
        BlockPos surface = surface(level, x, z);
        // The surface block is clamped again at its centre. For example, max X 100 and margin 2: x
        // 150 becomes 98, the block centre 98.5 clamps to 98, and block 98 is returned.
        return clampToBorder(level.getWorldBorder(), surface, margin);
    }

}
