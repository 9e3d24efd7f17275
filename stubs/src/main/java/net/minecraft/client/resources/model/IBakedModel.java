package net.minecraft.client.resources.model;

/** Stand-in for Minecraft's baked model: what a block or item is drawn with. */
public interface IBakedModel {
}
