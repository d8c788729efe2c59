package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.util.profiling.ProfilerFiller;

/** Stand-in for the game's resource reload listener: prepares, waits at the barrier, then applies. */
public interface PreparableReloadListener {

    CompletableFuture<Void> reload(PreparationBarrier barrier, ResourceManager resourceManager,
                                   ProfilerFiller prepProfiler, ProfilerFiller applyProfiler,
                                   Executor prepExecutor, Executor applyExecutor);

    /** Where every listener's preparation is waited for before any applies. */
    interface PreparationBarrier {
        <T> CompletableFuture<T> wait(T preparations);
    }
}
