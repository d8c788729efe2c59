/*
 * Keeps translated texts by language and key, both in memory and in a pretty-printed UTF-8 JSON
 * file. The constructor reads the whole file once, and get and put touch only the map. Nothing
 * reaches disk until save rewrites the file in full, so entries put without a save are gone at the
 * next construction.
 */
package de.privario.leivstranslation.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Translated texts kept in a JSON file by language and key, so a key is translated once.
 */
public final class DictCache {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path file;
    /** Language code → key → text. */
    private final Map<String, Map<String, String>> texts;

    /**
     * Reads what was saved to the file; no file is an empty cache.
     */
    public DictCache(Path file) {
        this.file = file;
        Map<String, Map<String, String>> saved = null;
        // A file that exists but cannot be read makes the constructor throw UncheckedIOException.
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                // Gson gives null for an empty file, which also becomes an empty map below.
                saved = GSON.fromJson(reader, new TypeToken<Map<String, Map<String, String>>>() { }.getType());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        this.texts = saved == null ? new HashMap<>() : saved;
    }

    public String get(String key, String lang) {
        // Null when either the language or the key is absent.
        return texts.getOrDefault(lang, Map.of()).get(key);
    }

    public void put(String key, String lang, String text) {
        // A later put for the same key and language replaces the earlier text.
        texts.computeIfAbsent(lang, k -> new HashMap<>()).put(key, text);
    }

    public void save() {
        try {
            // A bare file name has no parent, so only a path with folders gets them created.
            if (file.getParent() != null) {
                Files.createDirectories(file.getParent());
            }
            // The writer truncates an existing file, so each save rewrites the whole map.
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                GSON.toJson(texts, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
