/*
 * Translates English interface text into German in two steps. First the whole text is looked up in
 * PHRASES, ignoring case. If that fails, the TOKEN regex splits the text into placeholders,
 * &-codes and words, and only words found in WORDS are replaced. keepCapital carries a leading
 * capital from the source into the replacement on both paths. Spaces, digits and punctuation
 * between tokens are copied through unchanged.
 */
package de.privario.leivstranslation.core;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small English to German dictionary of common interface words and phrases.
 */
public final class CommonDict {

    /** Whole texts, looked up first. */
    private static final Map<String, String> PHRASES = Map.of(
            "you do not have permission to do this.", "Dazu hast du keine Berechtigung.",
            "you do not have permission to use this command.", "Du hast keine Berechtigung für diesen Befehl.",
            "are you sure?", "Bist du sicher?",
            "press a key", "Drücke eine Taste");

    /**
     * Keys are lowercase because lookups lowercase the token first. Map.ofEntries rejects a
     * duplicate key when the class loads, so each English word may appear only once.
     */
    private static final Map<String, String> WORDS = Map.ofEntries(
            Map.entry("save", "speichern"), Map.entry("load", "laden"), Map.entry("open", "öffnen"),
            Map.entry("close", "schließen"), Map.entry("delete", "löschen"), Map.entry("cancel", "abbrechen"),
            Map.entry("back", "zurück"), Map.entry("done", "fertig"), Map.entry("reset", "zurücksetzen"),
            Map.entry("yes", "ja"), Map.entry("no", "nein"), Map.entry("on", "an"), Map.entry("off", "aus"),
            Map.entry("enabled", "aktiviert"), Map.entry("disabled", "deaktiviert"), Map.entry("and", "und"),
            Map.entry("or", "oder"), Map.entry("not", "nicht"), Map.entry("settings", "Einstellungen"),
            Map.entry("options", "Optionen"), Map.entry("language", "Sprache"), Map.entry("player", "Spieler"),
            Map.entry("players", "Spieler"), Map.entry("world", "Welt"), Map.entry("item", "Gegenstand"),
            Map.entry("items", "Gegenstände"), Map.entry("block", "Block"), Map.entry("blocks", "Blöcke"),
            Map.entry("health", "Gesundheit"), Map.entry("key", "Taste"), Map.entry("keys", "Tasten"),
            Map.entry("hotkey", "Tastenkürzel"), Map.entry("permission", "Berechtigung"),
            Map.entry("error", "Fehler"), Map.entry("warning", "Warnung"), Map.entry("spawn", "Spawnpunkt"));

    /** A placeholder such as %s or %1$s, an &-code, or a word; placeholders and codes are kept. */
    private static final Pattern TOKEN = Pattern.compile("%(\\d+\\$)?[a-z]|&.|[\\p{L}']+");

    private CommonDict() {
    }

    /**
     * The whole text first, else word by word; unknown words, numbers, placeholders and &-codes
     * stay as they are, and a capital first letter stays capital.
     */
    public static String translateEnToDe(String text) {
        // A null text throws here. A phrase must match the whole text, punctuation included: "Are
        // you sure?" hits, but "Are you sure" falls through to the word pass.
        String phrase = PHRASES.get(text.toLowerCase(Locale.ROOT));
        if (phrase != null) {
            return keepCapital(text, phrase);
        }
        // The regex tries a placeholder, then an &-code, before a word, so "&cDelete" yields "&c"
        // and "Delete" as separate tokens. For example, "&cDelete %1$s items in 3 Zorbs?" gives
        // the tokens &c, Delete, %1$s, items, in and Zorbs.
        Matcher m = TOKEN.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String token = m.group();
            // Placeholders and codes never match a key, so they are kept. "Delete" finds "delete"
            // and becomes "Löschen"; "in" and "Zorbs" are not keys and stay as they are.
            String word = WORDS.get(token.toLowerCase(Locale.ROOT));
            // quoteReplacement is needed because a kept "%1$s" contains "$", which
            // appendReplacement would otherwise read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(word == null ? token : keepCapital(token, word)));
        }
        // Copies everything after the last token, such as a trailing "?".
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Only the first character's case is carried over, so "SAVE" gives "Speichern". Both strings
     * must be non-empty; every token and every dictionary value is.
     */
    private static String keepCapital(String source, String translated) {
        return Character.isUpperCase(source.charAt(0))
                ? Character.toUpperCase(translated.charAt(0)) + translated.substring(1) : translated;
    }
}
