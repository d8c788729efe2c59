package net.minecraft.world.entity.ai.attributes;

/** Stand-in for the game's entity attribute. */
public record Attribute(String name) {
}
