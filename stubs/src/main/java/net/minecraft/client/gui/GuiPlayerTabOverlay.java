package net.minecraft.client.gui;

import net.minecraft.client.network.NetworkPlayerInfo;

/** Stand-in for Minecraft's tab list: the name it shows for a player. */
public class GuiPlayerTabOverlay {
    public String func_175243_a(NetworkPlayerInfo info) {
        return info.func_178854_k() != null ? info.func_178854_k().func_150260_c() : info.func_178845_a().getName();
    }
}
