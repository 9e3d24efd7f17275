/*
 * Replaces the ItemStack argument of ItemModelMesher.getItemModel(ItemStack) at method entry.
 * Block items of BlockColored, stained glass and stained glass panes are looked up as the item of
 * their mapped dye, so the item model follows the same swap as placed blocks. Every other stack
 * passes through as the same object.
 */
package org.syveto.colorswapper.mixin;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockStainedGlass;
import net.minecraft.block.BlockStainedGlassPane;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import org.syveto.colorswapper.color.ColorMapper;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ItemModelMesher.class)
public class MixinItemModelMesher {
    @ModifyVariable(method = "getItemModel(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/client/resources/model/IBakedModel;",
                    at = @At("HEAD"),
                    ordinal = 0,
                    argsOnly = true)
    private ItemStack getItemModel(ItemStack item) {
        // Only block items can carry one of the colored blocks, so other items skip the check.
        if (item.func_77973_b() instanceof ItemBlock) {
            ItemBlock itemBlock = (ItemBlock) item.func_77973_b();
            Block block = itemBlock.field_150939_a;
            if (block instanceof BlockColored || block instanceof BlockStainedGlass || block instanceof BlockStainedGlassPane){
                // The dye is derived from the stack, and the replacement stack is built from the
                // mapped dye.
                EnumDyeColor original = EnumDyeColor.func_176764_b(item.func_77960_j());
                EnumDyeColor mapped = ColorMapper.getMappedColor(original);
                // A new stack of one item stands in for the caller's stack, so the caller's stack
                // is never changed; only this lookup sees the replacement.
                return new ItemStack(block, 1, mapped.func_176765_a());
            }
        }
        return item;
    }
}
