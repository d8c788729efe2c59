package net.minecraft.network.chat;

/** Stand-in for the game's action on clicking text, such as opening a link. */
public record ClickEvent(String action, String value) {
}
