/*
 * Plays sounds in the players category, either to one player or at a world position. A null target
 * or sound turns the call into a no-op.
 */
package de.privario.leivslib.sound;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public final class LeivSounds {

    private LeivSounds() {
    }

    public static void playTo(ServerPlayer player, SoundEvent sound, float volume, float pitch) {
        if (player == null || sound == null) {
            return;
        }
        // Notify sounds are sent only to this player, not to others nearby.
        player.playNotifySound(sound, SoundSource.PLAYERS, volume, pitch);
    }

    public static void playAt(Level level, double x, double y, double z, SoundEvent sound, float volume, float pitch) {
        if (level == null || sound == null) {
            return;
        }
        // A null player argument means no player is left out, so everyone in hearing range gets
        // the sound.
        level.playSound(null, x, y, z, sound, SoundSource.PLAYERS, volume, pitch);
    }

    public static void playAt(Level level, double x, double y, double z, Holder<SoundEvent> sound, float volume, float pitch) {
        if (level == null || sound == null) {
            return;
        }
        // The holder is unwrapped to its sound event before playing.
        level.playSound(null, x, y, z, sound.value(), SoundSource.PLAYERS, volume, pitch);
    }
}
