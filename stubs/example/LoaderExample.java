package example;

import de.privario.leivslib.LeivsLib;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Stand-in for the loader: does its part for the mod, and no more, printing what it did. */
public final class LoaderExample {

    private LoaderExample() {
    }

    /** Creates the mod bus, makes it the active container's bus and constructs the mod. */
    public static IEventBus load() {
        IEventBus modBus = BusBuilder.builder().build();
        ModLoadingContext.get().setActiveContainer(new ModContainer(modBus));
        new LeivsLib();
        return modBus;
    }

    public static void main(String[] args) {
        IEventBus modBus = load();
        System.out.println("constructed mod " + LeivsLib.MODID);
        List<KeyMapping> keyMappings = new ArrayList<>();
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
        System.out.println("posted key mappings event: " + keyMappings.size() + " bindings registered");
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.BLOCK));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        System.out.println("posted registry events: item, block, creative_mode_tab");
    }
}
