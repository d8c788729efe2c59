package net.minecraft.util.profiling;

/** Stand-in for the game's profiler, which records nothing here. */
public interface ProfilerFiller {

    ProfilerFiller EMPTY = new ProfilerFiller() {
    };
}
