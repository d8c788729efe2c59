package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;

/** Stand-in for the game's level: keeps the blocks put in it, its border and the sounds played in it. */
public class Level {

    public final List<String> playedSounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /** One above the top block of the column, 0 for an empty column. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // Type ignored; the game's height depends on it.
        return blocks.keySet().stream().filter(p -> p.getX() == x && p.getZ() == z)
                .mapToInt(p -> p.getY() + 1).max().orElse(0);
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        // Ignores except, whom the game leaves out.
        playedSounds.add(sound.location() + " " + source + " " + x + " " + y + " " + z + " " + volume + " " + pitch);
    }
}
