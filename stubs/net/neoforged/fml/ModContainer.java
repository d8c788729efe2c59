package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

/** Stand-in for the loader's container of a mod, holding its mod bus. */
public class ModContainer {

    private final IEventBus eventBus;

    public ModContainer(IEventBus eventBus) {
        this.eventBus = eventBus;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }
}
