/*
 * Decides whether a player may manage the mod, either as an operator or as the owner of a
 * singleplayer world. It also builds the translatable refusal messages to send when the check
 * fails. canManage combines the two checks, and each check returns false for a null player.
 */
package de.privario.leivslib.permission;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.server.players.NameAndId;

public final class LeivPermissions {

    public static final int LEVEL_ADMIN = 2;

    public static final String KEY_DENIED = "leivslib.permission.denied";
    public static final String KEY_DENIED_COMMAND = "leivslib.permission.denied.command";

    private LeivPermissions() {
    }

    public static boolean isOperator(ServerPlayer player) {
        if (player == null) {
            return false;
        }
        // Only level-based permission sets are checked. Any other kind of permission set counts as
        // not being an operator.
        return player.permissions() instanceof LevelBasedPermissionSet set
                && set.level().isEqualOrHigherThan(PermissionLevel.GAMEMASTERS);
    }

    public static boolean isHost(ServerPlayer player) {
        if (player == null) {
            return false;
        }
        MinecraftServer server = player.level().getServer();
        // Host status only exists on a singleplayer server, so dedicated-server players always
        // return false here.
        if (server == null || !server.isSingleplayer()) {
            return false;
        }
        return server.isSingleplayerOwner(new NameAndId(player.getGameProfile()));
    }

    public static boolean isIntegratedServer(MinecraftServer server) {
        return server != null && server.isSingleplayer();
    }

    public static boolean canManage(ServerPlayer player) {
        return isOperator(player) || isHost(player);
    }

    /**
     * The message carries only the key, so it is rendered in the language of whoever receives it.
     */
    public static Component deniedMessage() {
        return Component.translatable(KEY_DENIED);
    }

    public static Component deniedCommandMessage() {
        return Component.translatable(KEY_DENIED_COMMAND);
    }
}
