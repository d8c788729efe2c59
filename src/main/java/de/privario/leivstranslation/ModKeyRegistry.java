package de.privario.leivstranslation;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Built-in default texts of mods by mod id and language; they fill the keys that no language file
 * gives.
 */
public final class ModKeyRegistry {

    /** Mod id → language code → key → text. */
    private static final Map<String, Map<String, Map<String, String>>> BUILTINS = new HashMap<>();

    private ModKeyRegistry() {
    }

    public static void register(String modId, String lang, Map<String, String> texts) {
        // Repeated calls merge. Unlike registerLang, a later text for the same key replaces the
        // earlier one.
        BUILTINS.computeIfAbsent(modId, k -> new HashMap<>())
                .computeIfAbsent(lang, k -> new HashMap<>())
                .putAll(texts);
    }

    public static Set<String> knownModIds() {
        // A copy, so later registrations don't appear in it and it cannot be changed.
        return Set.copyOf(BUILTINS.keySet());
    }

    /**
     * Null when the mod has no built-in texts for the language.
     */
    public static Map<String, String> builtin(String modId, String lang) {
        return BUILTINS.getOrDefault(modId, Map.of()).get(lang);
    }
}
