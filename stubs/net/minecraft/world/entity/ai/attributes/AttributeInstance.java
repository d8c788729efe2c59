package net.minecraft.world.entity.ai.attributes;

/** Stand-in for the game's attribute of one entity: a base value, and modifiers added on top of it. */
public class AttributeInstance {

    private double baseValue;
    private double modifiers;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() {
        // Unclamped here; the game limits it to the attribute's range.
        return baseValue + modifiers;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public void addModifier(double amount) {
        modifiers += amount;
    }
}
