package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

/** Stand-in for the game's text style: a colour, formats such as bold, and click and hover events. */
public record Style(ChatFormatting color, Set<ChatFormatting> formats, ClickEvent clickEvent, HoverEvent hoverEvent) {

    public static final Style EMPTY = new Style(null, Set.of(), null, null);

    public Style withColor(ChatFormatting color) {
        return new Style(color, formats, clickEvent, hoverEvent);
    }

    /**
     * Every format joins the set; the game treats colours as colour, reset as empty.
     */
    public Style applyFormat(ChatFormatting format) {
        Set<ChatFormatting> applied = EnumSet.of(format);
        applied.addAll(formats);
        return new Style(color, Set.copyOf(applied), clickEvent, hoverEvent);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, formats, clickEvent, hoverEvent);
    }

    public Style withHoverEvent(HoverEvent hoverEvent) {
        return new Style(color, formats, clickEvent, hoverEvent);
    }
}
