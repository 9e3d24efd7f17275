package net.minecraft.command;

import net.minecraft.util.ChatComponentText;

/** Stand-in for Minecraft's ICommandSender: receives chat messages. */
public interface ICommandSender {
    void func_145747_a(ChatComponentText message);
}
