/*
 * Constructs the mod once through LoaderExample.load, then posts loader and game events to check
 * what it wired up. It covers key bindings and the language reload listener on the mod bus, the
 * player-tick, block-break and damage listeners on NeoForge.EVENT_BUS, deferred registry entries,
 * and hotkey actions run from client ticks. Every test uses the one mod bus built before all of
 * them.
 */
package de.privario.leivslib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.privario.leivsconfig.client.ConfigKeybindManager;
import de.privario.leivslib.event.LeivEventDispatcher;
import de.privario.leivslib.hotkey.LeivHotkeys;
import de.privario.leivslib.registry.LeivRegistries;
import de.privario.leivstranslation.client.LanguageInterceptor;

import example.LoaderExample;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What the mod does once the loader has constructed it. */
class LeivsLibTest {

    private static IEventBus modBus;

    @BeforeAll
    static void load() {
        // BeforeAll runs once, so the mod is constructed once for the whole class.
        modBus = LoaderExample.load();
    }

    @Test
    void startRegistersDefinedBindingsAndTheLanguageReloadListener() {
        KeyMapping open = ConfigKeybindManager.define("open", "key.mymod.open", ConfigKeybindManager.DEFAULT_F6);
        List<KeyMapping> registered = new ArrayList<>();
        // The binding was defined after construction, yet it is expected in the list, so bindings
        // are collected when the event is posted.
        modBus.post(new RegisterKeyMappingsEvent(registered));
        assertTrue(registered.contains(open));
        List<PreparableReloadListener> listeners = new ArrayList<>();
        modBus.post(new RegisterClientReloadListenersEvent(listeners));
        // The language listener is expected to be the first one registered.
        assertInstanceOf(LanguageInterceptor.class, listeners.get(0));
    }

    @Test
    void gameEventsReachListenersForServerPlayersOnly() {
        List<Object> seen = new ArrayList<>();
        LeivEventDispatcher.registerPlayerTick(seen::add);
        LeivEventDispatcher.registerBlockBreak((player, level, pos, state) -> seen.add(pos));
        LeivEventDispatcher.registerLivingDamage((entity, source, amount) -> seen.add(amount));
        assertEquals(3, LeivEventDispatcher.listenerCount());

        Player client = new Player();
        ServerPlayer server = new ServerPlayer(null, null, null);
        BlockPos pos = new BlockPos(1, 2, 3);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(client));
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(server));
        NeoForge.EVENT_BUS.post(new BreakBlockEvent(new Level(), pos, new BlockState(), client));
        // Client-side Player events are expected to be dropped by the tick and break listeners;
        // only the server player's events arrive.
        NeoForge.EVENT_BUS.post(new BreakBlockEvent(new Level(), pos, new BlockState(), server));
        // This event carries a plain Player, yet its amount 4 is expected, so the damage listener
        // does not filter to server players.
        NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(client, new DamageSource("fall"), 4f));
        assertEquals(List.of(server, pos, 4f), seen);

        LeivEventDispatcher.clear();
        assertEquals(0, LeivEventDispatcher.listenerCount());
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(server));
        // After clear, a server tick adds nothing, so the list stays at 3.
        assertEquals(3, seen.size());
    }

    @Test
    void registerEntriesAreMadeWhenTheirRegistryEventRuns() {
        DeferredRegister<Item> items = LeivRegistries.items("mymod", modBus);
        Supplier<Item> ruby = items.register("ruby", Item::new);
        modBus.post(new RegisterEvent(Registries.BLOCK));
        // A BLOCK registry event does not fill an item entry, so reading it still throws.
        assertThrows(IllegalStateException.class, ruby::get);
        modBus.post(new RegisterEvent(Registries.ITEM));
        assertNotNull(ruby.get());
    }

    @Test
    void pressesBetweenTicksEachRunTheHotkeyActionOnce() {
        KeyMapping menu = ConfigKeybindManager.define("menu", "key.mymod.menu", ConfigKeybindManager.DEFAULT_F7);
        // Redefining "menu" returns the first binding, with its first name and category kept.
        assertSame(menu, ConfigKeybindManager.define("menu", "key.other.menu", ConfigKeybindManager.DEFAULT_F6));
        // "key.mymod.menu" splits into 3 parts, so the middle one gives key.categories.mymod.
        assertEquals("key.categories.mymod", menu.getCategory());
        int[] runs = {0};
        LeivHotkeys.register("menu", () -> runs[0]++);
        menu.click();
        menu.click();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        // Two clicks followed by two ticks must give exactly two runs, with no click lost or
        // doubled.
        assertEquals(2, runs[0]);
    }
}
