package net.minecraft.util;

/** Stand-in for Minecraft's ChatStyle: a message's colour. */
public class ChatStyle {
    private EnumChatFormatting color;

    public ChatStyle func_150238_a(EnumChatFormatting color) {
        this.color = color;
        return this;
    }
}
