package de.privario.leivsconfig.client;

import com.mojang.blaze3d.platform.InputConstants;

import de.privario.leivsconfig.ConfigKeys;
import de.privario.leivslib.hotkey.LeivHotkeys;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

/**
 * Static holder for hotkey bindings; define() must run before registerAll() fires
 * RegisterKeyMappingsEvent, or a binding is never registered with the game.
 */
public final class ConfigKeybindManager {

    private ConfigKeybindManager() {}

    /**
     * Insertion-ordered so bindings register and tick in definition order.
     */
    private static final Map<String, KeyMapping> BINDINGS = new LinkedHashMap<>();
    /** Action target per hotkey id. */
    private static final Map<String, String>     ACTIONS  = new LinkedHashMap<>();

    public static final int DEFAULT_F6 = GLFW.GLFW_KEY_F6;
    public static final int DEFAULT_F7 = GLFW.GLFW_KEY_F7;

    /**
     * Registers a hotkey binding and the corresponding action wiring symmetrically —
     * both the KeyMapping (physical key) and the action (target of the key at runtime).
     * An existing binding for the same hotkey id is returned unchanged.
     */
    public static KeyMapping define(String hotkeyId, String translationKey, int defaultKey) {
        // Overwritten on every call, even when the binding already exists; the action is always
        // the id itself.
        ACTIONS.put(hotkeyId, hotkeyId);
        // computeIfAbsent keeps the first KeyMapping, so a later translationKey or defaultKey for
        // the same id is ignored.
        return BINDINGS.computeIfAbsent(hotkeyId, id -> new KeyMapping(
                translationKey,
                InputConstants.Type.KEYSYM,
                defaultKey,
                ConfigKeys.categoryFor(translationKey)));
    }

    /**
     * Returns the live map, not a copy; callers can mutate the registry.
     */
    public static Map<String, KeyMapping> bindings() {
        return BINDINGS;
    }

    /** Called every client tick — forwards key presses to LeivHotkeys. */
    public static void tick() {
        for (var entry : BINDINGS.entrySet()) {
            KeyMapping km = entry.getValue();
            // Loops because several presses can queue between ticks; each click triggers once, so
            // none are lost.
            while (km.consumeClick()) {
                LeivHotkeys.trigger(entry.getKey());
            }
        }
    }

    /** Registers all pending bindings to the event buses. */
    public static void registerAll() {
        IEventBus modBus = ModLoadingContext.get().getActiveContainer().getEventBus();
        // Anonymous subscriber so the mod-bus event reads BINDINGS at the moment it fires, not
        // when registerAll() runs.
        modBus.register(new Object() {
            @SubscribeEvent
            public void onRegisterKeys(RegisterKeyMappingsEvent event) {
                for (KeyMapping kb : BINDINGS.values()) {
                    event.register(kb);
                }
            }
        });
        // Only the Post event at the tick's end, so each tick forwards presses once.
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post event) -> tick());
    }
}
