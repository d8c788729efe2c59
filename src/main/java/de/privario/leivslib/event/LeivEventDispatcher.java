/*
 * Fans NeoForge game events out to listener lists that other code fills at runtime. The first call
 * to any register method, or ensureRegistered itself, puts a single subscriber on the NeoForge
 * event bus. That subscriber loops over the matching list for each player tick end, block break
 * and incoming-damage event. Tick and break events are passed on only for server players. All
 * lists are static, so listeners are shared by the whole process until clear empties them.
 */
package de.privario.leivslib.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class LeivEventDispatcher {

    /**
     * Copy-on-write lists let a listener be added while an event is being dispatched: the running
     * loop keeps iterating its old snapshot, and the new listener runs from the next event on.
     */
    private static final List<PlayerTickListener> PLAYER_TICKS = new CopyOnWriteArrayList<>();
    private static final List<BlockBreakListener> BLOCK_BREAKS = new CopyOnWriteArrayList<>();
    private static final List<LivingDamageListener> LIVING_DAMAGES = new CopyOnWriteArrayList<>();

    /**
     * Set to true before the subscriber is built, so later calls return early and the bus gets
     * only one subscriber.
     */
    private static boolean registered = false;

    private LeivEventDispatcher() {
    }

    public static void ensureRegistered() {
        if (registered) {
            return;
        }
        registered = true;

        // An anonymous object holds the handlers, so the bus only calls these three annotated
        // methods.
        NeoForge.EVENT_BUS.register(new Object() {

            @SubscribeEvent
            public void onPlayerTick(PlayerTickEvent.Post event) {
                // Client-side players fail this check, so listeners only ever get a ServerPlayer.
                if (!(event.getEntity() instanceof ServerPlayer sp)) {
                    return;
                }
                for (PlayerTickListener l : PLAYER_TICKS) {
                    l.onPlayerTickEnd(sp);
                }
            }

            @SubscribeEvent
            public void onBlockBreak(BreakBlockEvent event) {
                if (!(event.getPlayer() instanceof ServerPlayer sp)) {
                    return;
                }
                for (BlockBreakListener l : BLOCK_BREAKS) {
                    // The event's level is cast to Level so that listeners get the concrete type
                    // their signature asks for.
                    l.onBlockBreak(sp, (Level) event.getLevel(), event.getPos(), event.getState());
                }
            }

            @SubscribeEvent
            public void onLivingDamage(LivingIncomingDamageEvent event) {
                // Damage is not filtered by side or entity type, so every living entity reaches
                // these listeners.
                for (LivingDamageListener l : LIVING_DAMAGES) {
                    l.onLivingDamage(event.getEntity(), event.getSource(), event.getAmount());
                }
            }
        });
    }

    public static void registerPlayerTick(PlayerTickListener l) {
        ensureRegistered();
        PLAYER_TICKS.add(l);
    }

    public static void registerBlockBreak(BlockBreakListener l) {
        ensureRegistered();
        BLOCK_BREAKS.add(l);
    }

    public static void registerLivingDamage(LivingDamageListener l) {
        ensureRegistered();
        LIVING_DAMAGES.add(l);
    }

    /**
     * Only the lists are emptied. The bus subscriber and the registered flag stay, so later
     * register calls still take effect without registering a second time.
     */
    public static void clear() {
        PLAYER_TICKS.clear();
        BLOCK_BREAKS.clear();
        LIVING_DAMAGES.clear();
    }

    public static int listenerCount() {
        return PLAYER_TICKS.size() + BLOCK_BREAKS.size() + LIVING_DAMAGES.size();
    }
}
