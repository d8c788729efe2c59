package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Stand-in for the loader's client tick event. */
public abstract class ClientTickEvent extends Event {

    /** After the client's tick. */
    public static class Post extends ClientTickEvent {
    }
}
