package net.minecraft.network.chat;

/** Stand-in for the game's chat text. */
public interface Component {

    /** The text with its siblings' text after it. */
    String getString();

    Style getStyle();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    /** Keeps the key as its text, as the game shows a key its own language has no text for. */
    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent empty() {
        return new MutableComponent("");
    }
}
