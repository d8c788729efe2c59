package net.minecraft.server.permissions;

/** Stand-in for the game's set of a player's permissions. */
public interface PermissionSet {
}
