package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for Minecraft's ItemArmor: its material, and the colour that leather is drawn in. */
public class ItemArmor extends Item {
    public enum ArmorMaterial {
        LEATHER, CHAIN, IRON, GOLD, DIAMOND
    }

    private final ArmorMaterial material;

    /**
     * Takes only the material, while Minecraft's ItemArmor constructor also takes a render index
     * and an armor slot.
     */
    public ItemArmor(ArmorMaterial material) {
        this.material = material;
    }

    public ArmorMaterial func_82812_d() {
        return material;
    }

    public int getColor(ItemStack stack) {
        if (material != ArmorMaterial.LEATHER) {
            return -1;
        }
        NBTTagCompound display = stack.func_77978_p() == null ? new NBTTagCompound() : stack.func_77978_p().func_74775_l("display");
        return display.func_150297_b("color", 3) ? display.func_74762_e("color") : 10511680;
    }
}
