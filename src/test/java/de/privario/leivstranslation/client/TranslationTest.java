/*
 * Tests the translation side. A full resource reload runs through the mod's listener with packs
 * written to a temp folder. It also covers LanguageInterceptor filling missing keys from DictCache
 * and then CommonDict, the dictionary itself, LeivTranslationEngine's fallbacks, and
 * TranslationComponents turning &-codes into styles. ENGINE is the singleton, so registerLang here
 * shares state with the reload tests.
 */
package de.privario.leivstranslation.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.privario.leivstranslation.LeivTranslationEngine;
import de.privario.leivstranslation.ModKeyRegistry;
import de.privario.leivstranslation.core.CommonDict;
import de.privario.leivstranslation.core.DictCache;

import example.LoaderExample;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.IEventBus;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Translated text and the language reload that fills the engine. */
class TranslationTest {

    private static final LeivTranslationEngine ENGINE = LeivTranslationEngine.get();

    /**
     * JUnit gives each test its own fresh folder.
     */
    @TempDir
    Path dir;

    /** Writes a lang file into a pack folder under the test's folder and gives the pack folder. */
    private Path lang(String pack, String namespace, String code, String json) throws IOException {
        // Follows the assets/<namespace>/lang/<code>.json layout of a resource pack.
        Path file = dir.resolve(pack + "/assets/" + namespace + "/lang/" + code + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
        // Repeating a pack name adds more lang files to the same pack.
        return dir.resolve(pack);
    }

    @Test
    void reloadThroughTheModsListenerFillsTheEngine() throws IOException {
        Path a = lang("a", "moda", "en_us", "{\"moda.save\": \"Save\", \"moda.count\": \"%s items\"}");
        lang("a", "moda", "de_de", "{\"moda.count\": \"%s Dinge\"}");
        Path b = lang("b", "modb", "de_de", "{\"modb.title\": \"Titel\"}");
        // Pack b also holds unreadable English text for moda, plus a German override.
        lang("b", "moda", "en_us", "{broken");
        lang("b", "moda", "de_de", "{\"moda.count\": \"%s Stück\"}");
        // Built-in texts only fill gaps: moda.count is also in both packs, while moda.extra is in
        // neither.
        ModKeyRegistry.register("moda", "de_de", Map.of("moda.count", "%s Sachen", "moda.extra", "Extra"));
        IEventBus modBus = LoaderExample.load();
        LoaderExample.reload(modBus, "de_de", List.of(a, b));
        // "Stück" from the later pack b beats "Dinge" from a and the built-in "Sachen". The broken
        // file does not stop the reload.
        assertEquals("3 Stück", ENGINE.translate("moda.count", 3));
        // moda.save exists only in English as "Save"; the dictionary turns it into "Speichern",
        // keeping the capital.
        assertEquals("Speichern", ENGINE.translate("moda.save"));
        assertEquals("Titel", ENGINE.translate("modb.title"));
        assertEquals("Extra", ENGINE.translate("moda.extra"));
        LoaderExample.reload(modBus, "de_de", List.of(a));
        // Reloading with pack a alone brings "Dinge" back, so nothing from pack b lingers.
        assertEquals("3 Dinge", ENGINE.translate("moda.count", 3));
    }

    @Test
    void missingKeyComesFromTheCacheBeforeTheDictionaryAndIsSaved() throws IOException {
        Path pack = lang("p", "m", "en_us", "{\"m.open\": \"Open\", \"m.close\": \"Close\"}");
        lang("p", "m", "de_de", "{\"m.title\": \"Titel\"}");
        DictCache cache = new DictCache(dir.resolve("cache.json"));
        // This entry is only in memory; the file does not exist yet.
        cache.put("m.open", "de_de", "Aufmachen");
        Minecraft.getInstance().getLanguageManager().setSelected("de_de");
        Map<String, String> de = new LanguageInterceptor(cache)
                .collectAndTranslate(new ResourceManager(List.of(pack))).get("de_de");
        // m.title comes from the file, m.open from the cache instead of the dictionary's "Öffnen",
        // and m.close from the dictionary.
        assertEquals(Map.of("m.title", "Titel", "m.open", "Aufmachen", "m.close", "Schließen"), de);
        // A fresh cache that reads the file proves the interceptor saved the new translation.
        assertEquals("Schließen", new DictCache(dir.resolve("cache.json")).get("m.close", "de_de"));
        lang("p", "m", "fr_fr", "{\"m.title\": \"Titre\"}");
        Minecraft.getInstance().getLanguageManager().setSelected("fr_fr");
        // For French the English keys are not added; the result holds only the file's own text.
        assertEquals(Map.of("m.title", "Titre"), new LanguageInterceptor(cache)
                .collectAndTranslate(new ResourceManager(List.of(pack))).get("fr_fr"));
    }

    @Test
    void dictionaryTranslatesWholePhrasesElseWordByWord() {
        assertEquals("Bist du sicher?", CommonDict.translateEnToDe("Are you sure?"));
        // "&c" and "%1$s" are kept, "Delete" becomes "Löschen", "items" becomes "Gegenstände", and
        // "in", "3" and "Zorbs" pass through.
        assertEquals("&cLöschen %1$s Gegenstände in 3 Zorbs?",
                CommonDict.translateEnToDe("&cDelete %1$s items in 3 Zorbs?"));
    }

    @Test
    void translateFallsBackToEnglishThenTheKey() {
        ENGINE.registerLang("en_us", Map.of("t.en", "English %s"));
        ENGINE.registerLang("fr_fr", Map.of("t.fr", "Bonjour %1$s"));
        ENGINE.setActiveLanguage("fr_fr");
        assertEquals("Bonjour Alex", ENGINE.translate("t.fr", "Alex"));
        // With no args, "%s" has nothing to fill and format throws, so the text comes back as it
        // is.
        assertEquals("English %s", ENGINE.translate("t.en"));
        // A key found in neither language comes back as itself.
        assertEquals("t.none", ENGINE.translate("t.none"));
    }

    @Test
    void translatedTextKeepsItsCodesAsStylesAndGetsItsEvents() {
        ENGINE.registerLang("en_us", Map.of("t.welcome", "&aHi &l%s&r!"));
        ClickEvent click = new ClickEvent("run_command", "/help");
        HoverEvent hover = new HoverEvent(Component.literal("tip"));
        MutableComponent text = TranslationComponents.translateWithEvents("t.welcome", click, hover, "Alex");
        assertEquals("Hi Alex!", text.getString());
        Style green = Style.EMPTY.withColor(ChatFormatting.GREEN);
        // "Hi " is green, "Alex" green and bold, and "!" unstyled after &r.
        assertEquals(List.of(green, green.applyFormat(ChatFormatting.BOLD), Style.EMPTY), styles(text));
        // The events sit on the outer component, not on its parts.
        assertEquals(Style.EMPTY.withClickEvent(click).withHoverEvent(hover), text.getStyle());
        assertEquals(ChatFormatting.RED, TranslationComponents
                .translateWith("t.welcome", s -> s.withColor(ChatFormatting.RED), "Alex").getStyle().color());
        // Plain translate leaves the codes as literal text.
        assertEquals("&aHi &lAlex&r!", TranslationComponents.translate("t.welcome", "Alex").getString());
    }

    @Test
    void parseColorsKeepsDoubledAmpersandsUnknownCodesAndATrailingAmpersand() {
        MutableComponent text = TranslationComponents.parseColors("&&c&l&zBold&r plain&");
        // "&&" gives a literal "&", so the "c" after it is text. "&z" is no known code and stays,
        // and the trailing "&" stays too.
        assertEquals("&c&zBold plain&", text.getString());
        assertEquals(List.of(Style.EMPTY, Style.EMPTY.applyFormat(ChatFormatting.BOLD), Style.EMPTY), styles(text));
    }

    private static List<Style> styles(MutableComponent text) {
        // Only the siblings' styles, in order; the outer component's own style is not included.
        return text.getSiblings().stream().map(Component::getStyle).toList();
    }
}
