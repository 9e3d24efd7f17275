package net.minecraft.util;

/** Stand-in for Minecraft's chat colours, those that the mod uses. */
public enum EnumChatFormatting {
    DARK_PURPLE, GREEN, RED
}
