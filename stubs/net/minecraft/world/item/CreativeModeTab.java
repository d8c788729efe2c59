package net.minecraft.world.item;

/** Stand-in for the game's creative inventory tab. */
public class CreativeModeTab {
}
