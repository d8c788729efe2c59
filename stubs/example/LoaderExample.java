package example;

import de.privario.leivslib.LeivsLib;
import de.privario.leivslib.permission.LeivPermissions;
import de.privario.leivstranslation.client.TranslationComponents;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Stand-in for the loader: does its part for the mod, and no more, printing what it did.
 * Arguments: the language to select (en_us without one), then pack folders to load beside the
 * mod's own resources.
 */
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

    /** Runs one resource reload of the packs through the client reload listeners the mod registered. */
    public static void reload(IEventBus modBus, String language, List<Path> packs) {
        List<PreparableReloadListener> listeners = new ArrayList<>();
        modBus.post(new RegisterClientReloadListenersEvent(listeners));
        Minecraft.getInstance().getLanguageManager().setSelected(language);
        // This barrier passes preparations straight on, unlike the game's reload, where the
        // barrier holds each listener until every listener has finished preparing.
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            @Override
            public <T> CompletableFuture<T> wait(T preparations) {
                return CompletableFuture.completedFuture(preparations);
            }
        };
        // Listeners run one after another, each joined before the next, with both executors
        // running on the calling thread. The game instead runs them together on background and
        // main-thread executors.
        for (PreparableReloadListener listener : listeners) {
            listener.reload(barrier, new ResourceManager(packs), ProfilerFiller.EMPTY, ProfilerFiller.EMPTY,
                    Runnable::run, Runnable::run).join();
        }
        System.out.println("reloaded " + listeners.size() + " listeners over " + packs + " in " + language);
    }

    public static void main(String[] args) throws Exception {
        IEventBus modBus = load();
        System.out.println("constructed mod " + LeivsLib.MODID);
        List<KeyMapping> keyMappings = new ArrayList<>();
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
        System.out.println("posted key mappings event: " + keyMappings.size() + " bindings registered");
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.BLOCK));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        System.out.println("posted registry events: item, block, creative_mode_tab");

        List<Path> packs = new ArrayList<>();
        packs.add(Path.of(LeivsLib.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        for (int i = 1; i < args.length; i++) {
            packs.add(Path.of(args[i]));
        }
        reload(modBus, args.length > 0 ? args[0] : "en_us", packs);
        System.out.println(LeivPermissions.KEY_DENIED + ": "
                + TranslationComponents.translate(LeivPermissions.KEY_DENIED).getString());
    }
}
