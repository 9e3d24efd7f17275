package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's EntityPlayer: a profile and equipment slots (4 is the helmet). */
public class EntityPlayer extends Entity {
    private final GameProfile profile;
    /**
     * Slot 0 is a plain stored stack here; Minecraft maps it to the player's held item.
     */
    private final ItemStack[] equipment = new ItemStack[5];

    public EntityPlayer(GameProfile profile) {
        this.profile = profile;
    }

    public ItemStack func_71124_b(int slot) {
        return equipment[slot];
    }

    public void func_70062_b(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }

    public GameProfile func_146103_bH() {
        return profile;
    }
}
