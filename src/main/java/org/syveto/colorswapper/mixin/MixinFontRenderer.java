package org.syveto.colorswapper.mixin;

import java.util.Map;

import net.minecraft.client.gui.FontRenderer;

import org.syveto.colorswapper.ColorSwapper;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(FontRenderer.class)
public class MixinFontRenderer {
    /**
     * Applies the strings table to the text before it is drawn, in one pass with the longest key
     * first at each position: a swap both ways does not turn back, and a prefix+name entry wins
     * over a shorter color string inside it.
     */
    @ModifyVariable(method = "renderString", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private String renderString(String text) {
        Map<String, String> strings = ColorSwapper.getStringsToReplace();
        if (text == null || strings.isEmpty()) return text;
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String match = null;
            for (String key : strings.keySet()) {
                if (!key.isEmpty() && text.startsWith(key, i) && (match == null || key.length() > match.length())) match = key;
            }
            if (match == null) {
                result.append(text.charAt(i++));
            } else {
                result.append(strings.get(match));
                i += match.length();
            }
        }
        return result.toString();
    }
}
