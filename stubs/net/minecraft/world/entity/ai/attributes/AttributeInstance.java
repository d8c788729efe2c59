package net.minecraft.world.entity.ai.attributes;

/** Stand-in for the game's attribute of one entity; with no modifiers its value is its base value. */
public class AttributeInstance {

    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }
}
