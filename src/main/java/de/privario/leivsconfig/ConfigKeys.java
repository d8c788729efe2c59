package de.privario.leivsconfig;

public final class ConfigKeys {

    private ConfigKeys() {
    }

    /**
     * The key-mapping category of a binding by its mod namespace, e.g. "key.mymod.open" gives
     * "key.categories.mymod"; a key without a namespace goes to "key.categories.misc".
     */
    public static String categoryFor(String translationKey) {
        String[] parts = translationKey.split("\\.");
        // Fewer than three parts, as in "key.open" or "open", means no namespace and gives misc;
        // "key.a.b.c" gives "key.categories.a".
        return "key.categories." + (parts.length > 2 ? parts[1] : "misc");
    }
}
