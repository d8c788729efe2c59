/*
 * Creates NeoForge deferred registers bound to a mod ID and attaches each one to the given event
 * bus before returning it. Callers then add entries, which are registered when the bus fires its
 * registration event. The three named methods fix the registry, and the generic method takes any
 * registry key. Each call creates a new register.
 */
package de.privario.leivslib.registry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class LeivRegistries {

    private LeivRegistries() {
    }

    public static DeferredRegister<Item> items(String modid, IEventBus bus) {
        DeferredRegister<Item> r = DeferredRegister.create(Registries.ITEM, modid);
        r.register(bus);
        return r;
    }

    public static DeferredRegister<Block> blocks(String modid, IEventBus bus) {
        DeferredRegister<Block> r = DeferredRegister.create(Registries.BLOCK, modid);
        r.register(bus);
        return r;
    }

    public static DeferredRegister<CreativeModeTab> creativeTabs(String modid, IEventBus bus) {
        DeferredRegister<CreativeModeTab> r = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, modid);
        r.register(bus);
        return r;
    }

    /**
     * T comes from the registry key. For example, Registries.ITEM yields DeferredRegister<Item>,
     * the same as items().
     */
    public static <T> DeferredRegister<T> of(ResourceKey<? extends Registry<T>> key, String modid, IEventBus bus) {
        DeferredRegister<T> r = DeferredRegister.create(key, modid);
        r.register(bus);
        return r;
    }
}
