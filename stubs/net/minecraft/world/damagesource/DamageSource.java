package net.minecraft.world.damagesource;

/** Stand-in for the game's source of damage. */
public record DamageSource(String type) {
}
