package net.minecraft.entity.passive;

import net.minecraft.item.EnumDyeColor;

/** Stand-in for Minecraft's EntitySheep: the fleece colour of each dye, RGB from 0 to 1. */
public class EntitySheep {
    private static final int[] FLEECE = {0xF0F0F0, 0xE07C30, 0xC050C8, 0x6A90D8, 0xE8D838, 0x80C828, 0xF0A0B8, 0x484848,
            0x9C9C9C, 0x30809C, 0x7C38B0, 0x3044A8, 0x704828, 0x506828, 0xA83030, 0x181818};

    public static float[] func_175513_a(EnumDyeColor dye) {
        int rgb = FLEECE[dye.func_176765_a()];
        return new float[] {(rgb >> 16) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f};
    }
}
