package net.minecraft.block;

/** Stand-in for Minecraft's BlockStainedGlassPane; its states use BlockColored's colour property. */
public class BlockStainedGlassPane extends Block {
}
