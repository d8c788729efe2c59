package de.privario.leivslib.event;

import net.minecraft.server.level.ServerPlayer;

@FunctionalInterface
public interface PlayerTickListener {

    /**
     * Runs after each server player's tick completes.
     */
    void onPlayerTickEnd(ServerPlayer player);
}
