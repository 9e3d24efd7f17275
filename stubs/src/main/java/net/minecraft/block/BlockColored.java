package net.minecraft.block;

import net.minecraft.block.properties.IProperty;

/** Stand-in for Minecraft's BlockColored (wool, stained clay): its colour property. */
public class BlockColored extends Block {
    public static final IProperty field_176581_a = new IProperty() {};
}
