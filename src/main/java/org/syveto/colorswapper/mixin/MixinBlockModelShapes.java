/*
 * Replaces the block state argument of BlockModelShapes.getModelForState before the method body
 * runs. For BlockColored, stained glass and stained glass pane blocks, the dye value in the state
 * is swapped for its mapped dye, so the model of that dye is chosen. States of any other block are
 * returned unchanged.
 */
package org.syveto.colorswapper.mixin;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockStainedGlass;
import net.minecraft.block.BlockStainedGlassPane;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.item.EnumDyeColor;

import org.syveto.colorswapper.color.ColorMapper;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(BlockModelShapes.class)
public class MixinBlockModelShapes {
    @ModifyVariable(method = "getModelForState", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    public IBlockState getModelForState(IBlockState state){
        Block block = state.func_177230_c();
        // Only these three block classes are rewritten; every other block keeps its own model.
        if (!(block instanceof BlockColored || block instanceof BlockStainedGlass || block instanceof BlockStainedGlassPane)) return state;
        EnumDyeColor original = (EnumDyeColor) state.func_177229_b(BlockColored.field_176581_a);
        EnumDyeColor mapped = ColorMapper.getMappedColor(original);
        // An unmapped dye comes back as itself, so the state is rebuilt with the same value it
        // already had.
        return state.func_177226_a(BlockColored.field_176581_a, mapped);
    }
}
