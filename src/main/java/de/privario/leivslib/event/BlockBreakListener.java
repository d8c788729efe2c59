/*
 * Callback that receives each block break by a server-side player, with its level, position and
 * broken state.
 */
package de.privario.leivslib.event;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockBreakListener {

    void onBlockBreak(ServerPlayer player, Level level, BlockPos pos, BlockState state);
}
