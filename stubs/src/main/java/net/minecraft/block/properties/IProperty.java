package net.minecraft.block.properties;

/** Stand-in for Minecraft's IProperty: the key of a block state value. */
public interface IProperty {
}
