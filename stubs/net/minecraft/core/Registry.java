package net.minecraft.core;

/** Stand-in for the game's registry type, used only as a registry key's type. */
public interface Registry<T> {
}
