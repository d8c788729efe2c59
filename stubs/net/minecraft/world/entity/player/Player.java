package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for the game's player; on its own, a client-side player. */
public class Player extends LivingEntity {

    public Player() {
        super(20);
    }
}
