package net.minecraft.client.resources.language;

/** Stand-in for the game's language manager: the language the host selected. */
public class LanguageManager {

    private String selected = "en_us";

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
