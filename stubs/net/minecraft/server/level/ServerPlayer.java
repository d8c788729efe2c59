package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/** Stand-in for the game's server-side player: a profile, a permission set, its level, the sounds played to it alone. */
public class ServerPlayer extends Player {

    public final List<String> playedSounds = new ArrayList<>();
    private final ServerLevel level;
    private final GameProfile gameProfile;
    private final PermissionSet permissions;

    public ServerPlayer(ServerLevel level, GameProfile gameProfile, PermissionSet permissions) {
        this.level = level;
        this.gameProfile = gameProfile;
        this.permissions = permissions;
    }

    public ServerLevel level() {
        return level;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public PermissionSet permissions() {
        return permissions;
    }

    /** Played to this player alone. */
    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound; the game sends it to this player's client.
        playedSounds.add(sound.location() + " " + source + " " + volume + " " + pitch);
    }
}
