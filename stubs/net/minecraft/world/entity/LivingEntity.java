package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Stand-in for the game's living entity: keeps its health and a max-health attribute. */
public class LivingEntity {

    private final AttributeInstance maxHealth;
    private float health;

    public LivingEntity(double maxHealth) {
        this.maxHealth = new AttributeInstance(maxHealth);
        this.health = (float) maxHealth;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attribute == Attributes.MAX_HEALTH ? maxHealth : null;
    }

    public float getHealth() {
        return health;
    }

    /**
     * Unclamped here; the game clamps health between zero and max health.
     */
    public void setHealth(float health) {
        this.health = health;
    }
}
