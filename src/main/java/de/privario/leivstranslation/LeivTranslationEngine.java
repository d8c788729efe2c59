package de.privario.leivstranslation;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

/**
 * The mod's own translation engine: texts by language code and key, looked up in the active
 * language.
 */
public final class LeivTranslationEngine {

    private static final LeivTranslationEngine INSTANCE = new LeivTranslationEngine();

    private final Map<String, Map<String, String>> languages = new HashMap<>();
    /**
     * Lookups use en_us until setActiveLanguage is called.
     */
    private String activeLanguage = "en_us";

    private LeivTranslationEngine() {
    }

    public static LeivTranslationEngine get() {
        return INSTANCE;
    }

    /**
     * A key the language already has keeps its text, so a later call only fills gaps.
     */
    public void registerLang(String lang, Map<String, String> translations) {
        Map<String, String> texts = languages.computeIfAbsent(lang, k -> new HashMap<>());
        // putIfAbsent keeps the first text for each key, e.g. registering "a" → "x" and then "a" →
        // "y" leaves "x".
        translations.forEach(texts::putIfAbsent);
    }

    /**
     * Drops every text, so that a reload registers them afresh.
     */
    public void clear() {
        languages.clear();
    }

    /**
     * Lowercased, as the language files are named, e.g. "de_DE" selects de_de.
     */
    public void setActiveLanguage(String lang) {
        // Locale.ROOT makes the lowercasing the same under every default locale, so "I" never
        // becomes a dotless i.
        activeLanguage = lang.toLowerCase(Locale.ROOT);
    }

    /**
     * Looks in the active language, then en_us, else gives the key itself. The args fill "%s" and
     * "%1$s" as the language files write them; a text whose args don't fit comes back unfilled.
     */
    public String translate(String key, Object... args) {
        // An active language with no texts at all acts as if every key were missing.
        String text = languages.getOrDefault(activeLanguage, Map.of()).get(key);
        if (text == null) {
            text = languages.getOrDefault("en_us", Map.of()).getOrDefault(key, key);
        }
        try {
            // With no args, "English %s" throws MissingFormatArgumentException, an
            // IllegalFormatException, so it comes back as is. A key given back as text is
            // formatted too.
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return text;
        }
    }
}
