package de.privario.leivstranslation.client;

import de.privario.leivstranslation.LeivTranslationEngine;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

/**
 * Utility methods for creating {@link Component} instances which are fully aware of the
 * following capabilities of the underlying translation engine:
 *   <ul>
 *     <li>Resolving translation keys via {@link LeivTranslationEngine}</li>
 *     <li>Applying &amp;-based color/format codes inside translations or literals</li>
 *     <li>Attaching click / hover events (chat links, tooltips)</li>
 *   </ul>
 */
public final class TranslationComponents {
    private TranslationComponents() {}

    /**
     * Builds a basic {@link Component} from a translation key. Color/format codes are NOT applied automatically.
     *
     * @param key  Translation key
     * @param args Optional format arguments for the translation
     */
    public static MutableComponent translate(String key, Object... args) {
        // Looks up the text through the engine and wraps it as a literal, so the game's own
        // translation lookup is never used.
        return Component.literal(LeivTranslationEngine.get().translate(key, args));
    }

    /**
     * Builds a {@link Component} from a translation key and additionally applies ALL color/format codes
     * that may be embedded inside the translated string (e.g. "&c&lError:&r ...").
     */
    public static MutableComponent translateStyled(String key, Object... args) {
        return parseColors(LeivTranslationEngine.get().translate(key, args));
    }

    /**
     * Same as {@link #translateStyled(String,Object...)}, but additionally applies the given
     * style operator to the entire component AFTER the embedded color codes have been processed.
     *
     * @param styleOp Style operator to apply
     */
    public static MutableComponent translateWith(String key, UnaryOperator<Style> styleOp, Object... args) {
        // Applied after parsing, so styleOp overrides embedded codes on the outer component.
        return translateStyled(key, args).withStyle(styleOp);
    }

    /**
     * Builds a styled component from a translation key and attaches optional click &amp; hover events.
     */
    public static MutableComponent translateWithEvents(String key,
                                                       ClickEvent clickEvent,
                                                       HoverEvent hoverEvent,
                                                       Object... args) {
        MutableComponent c = translateStyled(key, args);
        if (clickEvent != null) {
            // Each event is set separately so a null one leaves the style unchanged.
            c = c.withStyle(s -> s.withClickEvent(clickEvent));
        }
        if (hoverEvent != null) {
            c = c.withStyle(s -> s.withHoverEvent(hoverEvent));
        }
        return c;
    }

    /**
     * Parses a string containing &amp;-codes and returns a styled {@link MutableComponent}.
     * "&&" is output as a literal "&" – sequences with a section sign (§) pass through unchanged.
     */
    public static MutableComponent parseColors(String text) {
        // Null gives an empty component rather than throwing.
        if (text == null) return Component.empty();

        MutableComponent result = Component.empty();
        Style current = Style.EMPTY;
        StringBuilder buffer = new StringBuilder();

        for (int i = 0, len = text.length(); i < len; i++) {
            char c = text.charAt(i);
            // A trailing '&' with nothing after it is kept as plain text.
            if (c == '&' && i + 1 < len) {
                char code = text.charAt(i + 1);
                // "&&" is output as a literal "&"
                if (code == '&') {
                    buffer.append('&');
                    // Skips the second '&' so "&&c" gives literal "&c", not red.
                    i++;
                    continue;
                }
                // Unknown codes are not consumed: "&z" stays as "&z" in the output.
                ChatFormatting formatting = fromCode(code);
                if (formatting != null) {
                    // Flushes text built so far under the old style before the style changes.
                    if (buffer.length() > 0) {
                        result.append(Component.literal(buffer.toString()).withStyle(current));
                        buffer.setLength(0);
                    }
                    // RESET clears the entire style context, otherwise apply styles successively
                    if (formatting == ChatFormatting.RESET) {
                        current = Style.EMPTY;
                    } else if (isColor(formatting)) {
                        // A color keeps earlier bold/italic here, e.g. "&l&c" stays bold and red;
                        // only &r clears.
                        current = current.withColor(formatting);
                    } else {
                        current = current.applyFormat(formatting);
                    }
                    // Skips the code char; together with the loop's increment that moves past both
                    // chars.
                    i++;
                    continue;
                }
            }
            buffer.append(c);
        }

        // Flushes remaining text; an empty or codes-only string yields an empty component.
        if (buffer.length() > 0) {
            result.append(Component.literal(buffer.toString()).withStyle(current));
        }
        return result;
    }

    private static ChatFormatting fromCode(char c) {
        // Case-insensitive, so "&C" works like "&c".
        return switch (Character.toLowerCase(c)) {
            case '0' -> ChatFormatting.BLACK;
            case '1' -> ChatFormatting.DARK_BLUE;
            case '2' -> ChatFormatting.DARK_GREEN;
            case '3' -> ChatFormatting.DARK_AQUA;
            case '4' -> ChatFormatting.DARK_RED;
            case '5' -> ChatFormatting.DARK_PURPLE;
            case '6' -> ChatFormatting.GOLD;
            case '7' -> ChatFormatting.GRAY;
            case '8' -> ChatFormatting.DARK_GRAY;
            case '9' -> ChatFormatting.BLUE;
            case 'a' -> ChatFormatting.GREEN;
            case 'b' -> ChatFormatting.AQUA;
            case 'c' -> ChatFormatting.RED;
            case 'd' -> ChatFormatting.LIGHT_PURPLE;
            case 'e' -> ChatFormatting.YELLOW;
            case 'f' -> ChatFormatting.WHITE;
            case 'k' -> ChatFormatting.OBFUSCATED;
            case 'l' -> ChatFormatting.BOLD;
            case 'm' -> ChatFormatting.STRIKETHROUGH;
            case 'n' -> ChatFormatting.UNDERLINE;
            case 'o' -> ChatFormatting.ITALIC;
            case 'r' -> ChatFormatting.RESET;
            default -> null;
        };
    }

    private static boolean isColor(ChatFormatting f) {
        return f.isColor();
    }
}
