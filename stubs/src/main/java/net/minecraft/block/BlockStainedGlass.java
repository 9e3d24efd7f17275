package net.minecraft.block;

/** Stand-in for Minecraft's BlockStainedGlass; its states use BlockColored's colour property. */
public class BlockStainedGlass extends Block {
}
