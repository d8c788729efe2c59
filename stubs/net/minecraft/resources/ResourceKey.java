package net.minecraft.resources;

/** Stand-in for the game's registry key, known by its name. */
public record ResourceKey<T>(String name) {
}
