package de.privario.leivslib.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

@FunctionalInterface
public interface LivingDamageListener {

    /**
     * Called for any living entity's incoming damage, not only players.
     */
    void onLivingDamage(LivingEntity entity, DamageSource source, float amount);
}
