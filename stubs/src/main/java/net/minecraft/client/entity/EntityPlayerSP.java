package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

/** Stand-in for Minecraft's local player: what it is told is printed to the console. */
public class EntityPlayerSP extends EntityPlayer implements ICommandSender {
    public EntityPlayerSP(GameProfile profile) {
        super(profile);
    }

    @Override
    public void func_145747_a(ChatComponentText message) {
        System.out.println(message.func_150260_c());
    }
}
