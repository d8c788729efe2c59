package net.minecraft.network.chat;

/** Stand-in for the game's text shown on hovering over text. */
public record HoverEvent(Component text) {
}
