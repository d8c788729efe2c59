package net.minecraft.server;

import net.minecraft.server.players.NameAndId;

/** Stand-in for the game's server: singleplayer when it has an owner, whose world it is. */
public class MinecraftServer {

    private final NameAndId singleplayerOwner;

    public MinecraftServer(NameAndId singleplayerOwner) {
        this.singleplayerOwner = singleplayerOwner;
    }

    public boolean isSingleplayer() {
        return singleplayerOwner != null;
    }

    public boolean isSingleplayerOwner(NameAndId player) {
        return player.equals(singleplayerOwner);
    }
}
