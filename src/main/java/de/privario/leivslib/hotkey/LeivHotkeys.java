package de.privario.leivslib.hotkey;

import java.util.HashMap;
import java.util.Map;

public final class LeivHotkeys {

    private static final Map<String, Runnable> ACTIONS = new HashMap<>();

    private LeivHotkeys() {
    }

    /**
     * A later action for the same hotkey id replaces the earlier one.
     */
    public static void register(String hotkeyId, Runnable action) {
        ACTIONS.put(hotkeyId, action);
    }

    /**
     * Runs the action registered for the hotkey id; an id with no action does nothing.
     */
    public static void trigger(String hotkeyId) {
        Runnable action = ACTIONS.get(hotkeyId);
        if (action != null) {
            // The action runs on the caller's thread, and an exception it throws is not caught
            // here but reaches the caller.
            action.run();
        }
    }
}
