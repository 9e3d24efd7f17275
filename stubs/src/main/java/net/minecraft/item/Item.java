package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

/** Stand-in for Minecraft's Item, with the item of each block. */
public class Item {
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    public static Item func_150898_a(Block block) {
        return BLOCK_TO_ITEM.get(block);
    }
}
