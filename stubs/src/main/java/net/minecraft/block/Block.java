package net.minecraft.block;

import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;

/** Stand-in for Minecraft's Block: a block type whose states carry property values. */
public class Block {
    public IBlockState func_176223_P() {
        return new BlockState(this);
    }
}
