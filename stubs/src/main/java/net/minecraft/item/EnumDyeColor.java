package net.minecraft.item;

/** Stand-in for Minecraft's EnumDyeColor: the 16 dyes, meta 0 to 15. */
public enum EnumDyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    /**
     * Masks the meta with 15 here; Minecraft gives WHITE for any meta outside 0 to 15.
     */
    public static EnumDyeColor func_176764_b(int meta) {
        return values()[meta & 15];
    }

    public int func_176765_a() {
        return ordinal();
    }

    public String func_176610_l() {
        return name().toLowerCase();
    }
}
