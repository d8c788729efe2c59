/*
 * Reads and changes an entity's maximum and current health through the max-health attribute. Each
 * method does nothing, or falls back to a default, when the entity is null or lacks the attribute.
 * Writes go through setMaxHealth and setHealth, which keep current health within zero and the
 * attribute's total value.
 */
package de.privario.leivslib.health;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class LeivHealth {

    public static final double VANILLA_MAX_HEALTH = 20.0;

    private LeivHealth() {
    }

    /**
     * Returns the attribute's total, with modifiers included, or 20 when there is no entity or no
     * attribute.
     */
    public static double maxHealth(LivingEntity entity) {
        AttributeInstance attr = entity == null ? null : entity.getAttribute(Attributes.MAX_HEALTH);
        return attr == null ? VANILLA_MAX_HEALTH : attr.getValue();
    }

    public static void setMaxHealth(LivingEntity entity, double value) {
        AttributeInstance attr = entity == null ? null : entity.getAttribute(Attributes.MAX_HEALTH);
        if (attr == null) {
            return;
        }
        // The base is floored at 1, so a value of -5 is stored as 1.
        attr.setBaseValue(Math.max(1.0, value));
        // Current health is lowered to the new cap, modifiers included, so it never exceeds max;
        // e.g. health 30 with new max 10 becomes 10.
        if (entity.getHealth() > attr.getValue()) {
            entity.setHealth((float) attr.getValue());
        }
    }

    /**
     * Adds the delta to the base, not the total. For example, base 20 plus a +4 modifier and delta
     * 6 gives base 26 and a total of 30.
     */
    public static void addMaxHealth(LivingEntity entity, double delta) {
        AttributeInstance attr = entity == null ? null : entity.getAttribute(Attributes.MAX_HEALTH);
        if (attr != null) {
            setMaxHealth(entity, attr.getBaseValue() + delta);
        }
    }

    public static double health(LivingEntity entity) {
        return entity == null ? 0 : entity.getHealth();
    }

    public static void setHealth(LivingEntity entity, double value) {
        if (entity == null) {
            return;
        }
        // Clamps the value into [0, max]. For example, 25 with max 20 becomes 20, and -3 becomes
        // 0.
        entity.setHealth((float) Math.max(0.0, Math.min(maxHealth(entity), value)));
    }

    public static void copyMaxHealth(LivingEntity from, LivingEntity to, boolean copyCurrentHealth) {
        if (from == null || to == null) {
            return;
        }
        // Copies the source's total into the target's base, so the target's own modifiers are
        // added on top.
        setMaxHealth(to, maxHealth(from));
        if (copyCurrentHealth) {
            // Runs after the max is copied, so the clamp uses the target's new maximum.
            setHealth(to, health(from));
        }
    }

    public static void copyMaxHealth(LivingEntity from, LivingEntity to) {
        copyMaxHealth(from, to, false);
    }

    public static void resetMaxHealth(LivingEntity entity) {
        setMaxHealth(entity, VANILLA_MAX_HEALTH);
    }
}
