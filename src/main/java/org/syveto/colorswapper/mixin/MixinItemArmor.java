/*
 * Adjusts the result of ItemArmor.getColor after it has been computed. When the returned value
 * equals a registered dye's RGB value, it is replaced with the RGB value registered for that dye's
 * mapped dye.
 */
package org.syveto.colorswapper.mixin;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import org.syveto.colorswapper.color.ColorMapper;
import org.syveto.colorswapper.color.ColorRegistry;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemArmor.class)
public class MixinItemArmor {
    @Inject(method = "getColor", at = @At("RETURN"), cancellable = true)
    private void getColor(ItemStack stack, CallbackInfoReturnable<Integer> callbackInfo) {
        int colorValue = callbackInfo.getReturnValue();
        // A returned -1 is passed through without any lookup.
        if (colorValue != -1) {
            EnumDyeColor original = ColorRegistry.getDyeByColorValue(colorValue);
            // A value registered for no dye stays as returned. For example, a value registered for
            // RED, with RED->BLUE mapped, becomes the value registered for BLUE.
            if (original != null) {
                EnumDyeColor mapped = ColorMapper.getMappedColor(original);
                callbackInfo.setReturnValue(ColorRegistry.getDyeColorValue(mapped));
            }
        }
    }
}
