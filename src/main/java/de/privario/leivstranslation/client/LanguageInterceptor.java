package de.privario.leivstranslation.client;

import com.google.gson.Gson;

import de.privario.leivstranslation.LeivTranslationEngine;
import de.privario.leivstranslation.ModKeyRegistry;
import de.privario.leivstranslation.core.CommonDict;
import de.privario.leivstranslation.core.DictCache;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * PreparableReloadListener that collects all language files and fills in
 * missing keys of the active language.
 *
 * Phase 1 (ResourceManager available – background thread / prepExecutor):
 *   All assets/<modid>/lang/*.json files are collected and missing
 *   language keys (relative to en_us) are translated.
 *
 * Phase 2 (apply executor):
 *   Collected translations and the built-in defaults of all known mods are
 *   passed to LeivTranslationEngine.registerLang(), then the active
 *   language is set.
 */
public final class LanguageInterceptor implements PreparableReloadListener {

    private static final Gson GSON = new Gson();

    private final DictCache dictCache;

    public LanguageInterceptor(DictCache dictCache) {
        this.dictCache = dictCache;
    }

    @Override
    public CompletableFuture<Void> reload(
            PreparationBarrier barrier,
            ResourceManager resourceManager,
            ProfilerFiller prepProfiler,
            ProfilerFiller applyProfiler,
            Executor prepExecutor,
            Executor applyExecutor) {

        return reloadInternal(resourceManager, barrier, prepExecutor, applyExecutor);
    }

    private CompletableFuture<Void> reloadInternal(
            ResourceManager    resourceManager,
            PreparationBarrier barrier,
            Executor           prepExecutor,
            Executor           applyExecutor) {

        // Prep work runs on prepExecutor, engine mutation only on applyExecutor after the barrier,
        // so the engine is never written during preparation.
        return CompletableFuture
                .supplyAsync(() -> collectAndTranslate(resourceManager), prepExecutor)
                .thenComposeAsync(data -> barrier.wait(data), applyExecutor)
                .thenAcceptAsync(data -> {
                    // Phase 2: translations into LeivTranslationEngine
                    LeivTranslationEngine engine = LeivTranslationEngine.get();
                    // Each reload registers all texts afresh, so packs turned on or off since take effect.
                    engine.clear();
                    // Collected files register first; built-in defaults follow, so their effect
                    // depends on how registerLang merges repeated calls.
                    data.forEach(engine::registerLang);
                    // Register built-in defaults for all known mods
                    for (String modId : ModKeyRegistry.knownModIds()) {
                        // Built-ins exist only for these two languages; other languages get none.
                        for (String lang : new String[]{"en_us", "de_de"}) {
                            Map<String, String> builtin = ModKeyRegistry.builtin(modId, lang);
                            if (builtin != null) engine.registerLang(lang, builtin);
                        }
                    }
                    String code = Minecraft.getInstance().getLanguageManager().getSelected();
                    // Null selection falls back to en_us, matching the fallback in phase 1.
                    engine.setActiveLanguage(code == null ? "en_us" : code);
                }, applyExecutor);
    }

    /**
     * Phase 1: Collects all lang files and backfills missing translation keys
     * in the active language, using en_us as reference.
     *
     * @return Map lang-code → complete translation map (vanilla + mods)
     */
    Map<String, Map<String, String>> collectAndTranslate(ResourceManager resourceManager) {
        Map<String, Map<String, String>> result = new HashMap<>();

        // Read active game language, falling back to en_us
        String activeLang;
        // The language manager may throw when not ready; any RuntimeException falls back to en_us
        // instead of failing the reload.
        try {
            activeLang = Minecraft.getInstance().getLanguageManager().getSelected();
        } catch (RuntimeException e) {
            activeLang = "en_us"; // language manager not available
        }
        if (activeLang == null || activeLang.isBlank()) activeLang = "en_us";
        // Lowercased so it matches lang file names such as de_de.
        activeLang = activeLang.toLowerCase(Locale.ROOT);

        // Find all lang/*.json files
        Map<ResourceLocation, List<Resource>> allStacks =
                resourceManager.listResourceStacks(
                        "lang",
                        location -> location.getPath().endsWith(".json"));

        for (Map.Entry<ResourceLocation, List<Resource>> e : allStacks.entrySet()) {
            String fileName = e.getKey().getPath(); // "lang/de_de.json"
            // "lang/de_de.json" gives "de_de": text after the last slash minus the five-char
            // ".json" suffix.
            String langCode = fileName.substring(fileName.lastIndexOf('/') + 1,
                    fileName.length() - ".json".length());

            Map<String, String> map = new HashMap<>();
            // A stack runs from the lowest to the highest priority, so a later resource overwrites
            // a key an earlier one defined.
            for (Resource resource : e.getValue()) {
                try (InputStreamReader reader = new InputStreamReader(
                        resource.open(), StandardCharsets.UTF_8)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> raw = GSON.fromJson(reader, Map.class);
                    if (raw != null) {
                        for (Map.Entry<String, Object> kv : raw.entrySet()) {
                            // Non-string JSON values are dropped silently.
                            if (kv.getValue() instanceof String s) {
                                map.put(kv.getKey(), s);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // A broken file is skipped with a log line; the rest of the stack still loads.
                    System.err.println("[leivstranslation] Lang-Datei übersprungen: "
                            + e.getKey() + " (" + ex.getMessage() + ")");
                }
            }
            // Merge files of the same language from different namespaces
            if (!map.isEmpty()) result.computeIfAbsent(langCode, k -> new HashMap<>()).putAll(map);
        }

        // Fill up missing keys in the active non-en_us language from en_us; only German has a
        // dictionary, other languages keep the engine's en_us fallback unless the cache has a text.
        if (!activeLang.equals("en_us")) {
            Map<String, String> enMap     = result.getOrDefault("en_us", Map.of());
            Map<String, String> targetMap = result.get(activeLang);

            // Backfill only when the active language has its own file and en_us keys exist.
            if (targetMap != null && !enMap.isEmpty()) {
                Set<String> missing = new HashSet<>(enMap.keySet());
                missing.removeAll(targetMap.keySet());

                for (String key : missing) {
                    String enText = enMap.get(key);
                    // Skips keys whose en_us value is null.
                    if (enText == null) continue;

                    String cached = dictCache.get(key, activeLang);
                    if (cached == null && !activeLang.equals("de_de")) continue;
                    String translated = (cached != null)
                            ? cached
                            : CommonDict.translateEnToDe(enText);

                    if (cached == null) {
                        dictCache.put(key, activeLang, translated);
                    }
                    targetMap.put(key, translated);
                }
                // Saves once per reload, after all keys, not per key.
                dictCache.save();
            }
        }

        return result;
    }
}
