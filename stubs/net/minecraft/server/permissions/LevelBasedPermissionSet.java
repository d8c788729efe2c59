package net.minecraft.server.permissions;

/** Stand-in for the game's permissions given by one operator level. */
public record LevelBasedPermissionSet(PermissionLevel level) implements PermissionSet {
}
