package net.minecraft.network.play.server;

import java.util.Arrays;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.util.ChatComponentText;

/** Stand-in for Minecraft's tab list packet: players added to or removed from the tab list. */
public class S38PacketPlayerListItem {
    public enum Action {
        /**
         * Only two actions exist here; Minecraft also has UPDATE_GAME_MODE, UPDATE_LATENCY and
         * UPDATE_DISPLAY_NAME.
         */
        ADD_PLAYER, REMOVE_PLAYER
    }

    private final Action action;
    private final List<AddPlayerData> players;

    public S38PacketPlayerListItem(Action action, AddPlayerData... players) {
        this.action = action;
        this.players = Arrays.asList(players);
    }

    public Action func_179768_b() {
        return action;
    }

    public List<AddPlayerData> func_179767_a() {
        return players;
    }

    /**
     * Carries no latency or game mode, unlike Minecraft's entry.
     */
    public static class AddPlayerData {
        private final GameProfile profile;
        private final ChatComponentText displayName;

        public AddPlayerData(GameProfile profile, ChatComponentText displayName) {
            this.profile = profile;
            this.displayName = displayName;
        }

        public GameProfile func_179962_a() {
            return profile;
        }

        public ChatComponentText func_179961_d() {
            return displayName;
        }
    }
}
