package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.util.ChatComponentText;

/** Stand-in for Minecraft's tab list entry: a profile and an optional display name. */
public class NetworkPlayerInfo {
    private final GameProfile profile;
    private ChatComponentText displayName;

    public NetworkPlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile func_178845_a() {
        return profile;
    }

    public ChatComponentText func_178854_k() {
        return displayName;
    }

    public void func_178859_a(ChatComponentText displayName) {
        this.displayName = displayName;
    }
}
