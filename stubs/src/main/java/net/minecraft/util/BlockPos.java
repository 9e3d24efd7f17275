package net.minecraft.util;

/** Stand-in for Minecraft's BlockPos: the looked-at block, passed to tab completion. */
public class BlockPos {
}
