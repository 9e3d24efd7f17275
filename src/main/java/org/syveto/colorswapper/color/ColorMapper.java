/*
 * Keeps two process-wide dye-to-dye tables, one edited by commands and one filled automatically,
 * and resolves any dye to the dye it should be drawn as. The mixins call getMappedColor while
 * rendering, and the commands change the manual table and print both tables.
 */
package org.syveto.colorswapper.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.EnumDyeColor;

public class ColorMapper {
    private static final Map<EnumDyeColor, EnumDyeColor> manualMapping = new HashMap<>();
    private static final Map<EnumDyeColor, EnumDyeColor> automaticMapping = new HashMap<>();

    public static void mapManually(EnumDyeColor color, EnumDyeColor target) {
        // Mapping a dye to itself removes its entry instead of storing an identity pair, so the
        // manual table holds only real swaps.
        if (color == target) manualMapping.remove(color);
        else manualMapping.put(color, target);
    }

    public static void mapAutomatically(EnumDyeColor color, EnumDyeColor target) {
        automaticMapping.put(color, target);
    }

    public static void resetAutomaticMappings() {
        automaticMapping.clear();
    }

    public static void resetManualMappings() {
        manualMapping.clear();
    }

    // Automatic mappings take precedence over manual ones
    public static EnumDyeColor getMappedColor(EnumDyeColor color) {
        // A dye found in neither table maps to itself. For example, with manual RED->BLUE and no
        // automatic entry, RED yields BLUE and GREEN yields GREEN.
        return automaticMapping.getOrDefault(color, manualMapping.getOrDefault(color, color));
    }

    public static Map<EnumDyeColor, EnumDyeColor> getManualMappings() {
        // Callers get a copy, so changing it leaves the table untouched.
        return new HashMap<>(manualMapping);
    }

    public static Map<EnumDyeColor, EnumDyeColor> getAutomaticMappings() {
        return new HashMap<>(automaticMapping);
    }
}
