package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

/** Stand-in for Minecraft's item table: the leather helmet. */
public class Items {
    public static final Item field_151024_Q = new ItemArmor(ItemArmor.ArmorMaterial.LEATHER);
}
