/*
 * Checks the library's helpers against the stub game types. LeivHealth is tested for max-health
 * modifiers, clamping, copying and reset; LeivSafeSpawn for its surface search and border margins;
 * LeivSounds for playback recorded on the stub player and level; and LeivPermissions for operator
 * and host rules.
 */
package de.privario.leivslib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import de.privario.leivslib.health.LeivHealth;
import de.privario.leivslib.permission.LeivPermissions;
import de.privario.leivslib.sound.LeivSounds;
import de.privario.leivslib.spawn.LeivSafeSpawn;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.server.players.NameAndId;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The helpers other mods call: health, safe spawn, sounds, permissions. */
class LeivHelpersTest {

    @Test
    void maxHealthAndHealthAreSetCopiedAndReset() {
        LivingEntity entity = new LivingEntity(20);
        LeivHealth.addMaxHealth(entity, 10);
        LeivHealth.setHealth(entity, 50);
        // A max of 20 plus 10 gives 30, so asking for 50 health is capped at 30.
        assertEquals(30, LeivHealth.health(entity));
        LivingEntity copy = new LivingEntity(20);
        // With true, the copy's current health also ends at 30, not only its max.
        LeivHealth.copyMaxHealth(entity, copy, true);
        assertEquals(30, LeivHealth.maxHealth(copy));
        assertEquals(30, LeivHealth.health(copy));
        // Reset returns the max to the base 20 and brings health down with it.
        LeivHealth.resetMaxHealth(copy);
        assertEquals(20, LeivHealth.maxHealth(copy));
        assertEquals(20, LeivHealth.health(copy));
    }

    @Test
    void maxHealthStaysAtLeastOneAndHealthWithinIt() {
        LivingEntity entity = new LivingEntity(20);
        // 0.25 is raised to the floor of 1.
        LeivHealth.setMaxHealth(entity, 0.25);
        assertEquals(1, LeivHealth.maxHealth(entity));
        LeivHealth.setHealth(entity, -3);
        assertEquals(0, LeivHealth.health(entity));
        // A null entity reads as the vanilla maximum instead of throwing.
        assertEquals(LeivHealth.VANILLA_MAX_HEALTH, LeivHealth.maxHealth(null));
        LivingEntity strong = new LivingEntity(20);
        strong.getAttribute(Attributes.MAX_HEALTH).addModifier(10);
        LeivHealth.addMaxHealth(strong, 5);
        // A modifier put directly on the attribute still counts: 20 + 10 + 5 = 35.
        assertEquals(35, LeivHealth.maxHealth(strong));
        LeivHealth.setHealth(strong, 35);
        LeivHealth.setMaxHealth(strong, 10);
        // Asking for a max of 10 leaves health at 20, not 10, while the +10 modifier added
        // straight on the attribute is still in place.
        assertEquals(20, LeivHealth.health(strong));
    }

    @Test
    void safeSpawnStandsOnTheSurfaceInsideTheBorder() {
        ServerLevel level = new ServerLevel(null);
        level.getWorldBorder().setSize(20);
        level.setBlock(new BlockPos(7, 4, -4), new BlockState());
        // The request at x 100 lies outside the 20-wide border. With a margin of 2.5 it comes back
        // at x 7, z -3.5 floors to -4, and y stands one block above the block placed at y 4.
        assertEquals(new BlockPos(7, 5, -4), LeivSafeSpawn.safeSpawn(level, new Vec3(100, 70, -3.5), 2.5));
        // A null level gives the default surface height of 64.
        assertEquals(new BlockPos(0, 64, 0), LeivSafeSpawn.surface(null, 0, 0));
        // A null level and position give the origin.
        assertEquals(BlockPos.ZERO, LeivSafeSpawn.safeSpawn(null, null, 2));
    }

    @Test
    void marginShrinksEachSideOfTheBorder() {
        WorldBorder border = new WorldBorder();
        border.setSize(20);
        // A margin of 2.5 shrinks each side of the 20-wide border, yet blocks at x 7 and z -8
        // still pass, while a block at x 8 does not.
        assertTrue(LeivSafeSpawn.isInside(border, new BlockPos(7, 0, -8), 2.5));
        assertFalse(LeivSafeSpawn.isInside(border, new BlockPos(8, 0, 0), 2.5));
        // A margin of 11 is more than half the size of 20, so even the centre is outside.
        assertFalse(LeivSafeSpawn.isInside(border, 0, 0, 11));
        // With a margin of 11 there is no room left inside, and the test expects x to come back as
        // 1.
        assertEquals(1, LeivSafeSpawn.clampToBorder(border, new Vec3(5, 1, 5), 11).x);
        // A margin of 2 leaves ±8, so (-30, 30) is pulled to (-8, 8) and y stays 3.
        assertEquals(new BlockPos(-8, 3, 8), LeivSafeSpawn.clampToBorder(border, new BlockPos(-30, 3, 30), 2));
    }

    @Test
    void soundsArePlayedToThePlayerAndAtAPosition() {
        SoundEvent ding = new SoundEvent(new ResourceLocation("mymod", "ding"));
        ServerPlayer player = new ServerPlayer(null, null, null);
        LeivSounds.playTo(player, ding, 1f, 2f);
        // Each playback is recorded as id, category, volume and pitch.
        assertEquals(List.of("mymod:ding PLAYERS 1.0 2.0"), player.playedSounds);
        Level level = new Level();
        LeivSounds.playAt(level, 1, 2, 3, ding, 0.5f, 1f);
        LeivSounds.playAt(level, 1, 2, 3, () -> ding, 0.5f, 1f);
        // A null sound plays nothing, so only the first two calls are recorded.
        LeivSounds.playAt(level, 1, 2, 3, (SoundEvent) null, 0.5f, 1f);
        String played = "mymod:ding PLAYERS 1.0 2.0 3.0 0.5 1.0";
        assertEquals(List.of(played, played), level.playedSounds);
    }

    @Test
    void operatorsAndTheWorldsHostMayManage() {
        GameProfile hostProfile = new GameProfile(UUID.randomUUID(), "Host");
        MinecraftServer integrated = new MinecraftServer(new NameAndId(hostProfile));
        LevelBasedPermissionSet none = new LevelBasedPermissionSet(PermissionLevel.ALL);
        // The host's profile is the one the integrated server was built with, at the lowest
        // permission level.
        ServerPlayer host = new ServerPlayer(new ServerLevel(integrated), hostProfile, none);
        ServerPlayer guest = new ServerPlayer(host.level(), new GameProfile(UUID.randomUUID(), "Guest"), none);
        ServerPlayer op = new ServerPlayer(new ServerLevel(new MinecraftServer(null)),
                new GameProfile(UUID.randomUUID(), "Op"), new LevelBasedPermissionSet(PermissionLevel.GAMEMASTERS));
        assertFalse(LeivPermissions.isOperator(host));
        // The host is no operator at that level, yet may manage.
        assertTrue(LeivPermissions.canManage(host));
        // Same level as the host but a different profile, so the guest may not manage.
        assertFalse(LeivPermissions.canManage(guest));
        assertTrue(LeivPermissions.isOperator(op));
        assertFalse(LeivPermissions.isHost(op));
        assertTrue(LeivPermissions.isIntegratedServer(integrated));
        // The message's text is expected to read as the key itself.
        assertEquals(LeivPermissions.KEY_DENIED_COMMAND, LeivPermissions.deniedCommandMessage().getString());
    }
}
