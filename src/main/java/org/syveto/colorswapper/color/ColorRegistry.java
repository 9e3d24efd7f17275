/*
 * Keeps a two-way index between dyes, their registered names and packed RGB values, plus a string
 * map for each dye, all filled through addColor. The commands look dyes up by name, and the armor
 * mixin turns an RGB value into a dye and a dye back into an RGB value. Lookups by name, RGB value
 * or dye return null for keys that were never registered.
 */
package org.syveto.colorswapper.color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.EnumDyeColor;

public class ColorRegistry {
    private static final Map<String, EnumDyeColor> nameToDye = new HashMap<>();
    private static final Map<EnumDyeColor, String> dyeToName = new HashMap<>();
    private static final Map<EnumDyeColor, Integer> dyeToColor = new HashMap<>();
    private static final Map<Integer, EnumDyeColor> colorToDye = new HashMap<>();

    private static final Map<EnumDyeColor, Map<String, String>> dyeStrings = new HashMap<>();

    public static void addColor(EnumDyeColor dye, String name, int colorValue, Map<String, String> strings) {
        // A name or RGB value that is already taken turns the whole call into a no-op after an
        // error line, so none of the indexes is left partly written.
        if (nameToDye.containsKey(name)) {
            System.err.println("Name " + name + " is already registered for " + nameToDye.get(name).func_176610_l() + " dye");
            return;
        }
        if (colorToDye.containsKey(colorValue)) {
            System.err.println("Color value " + Integer.toHexString(colorValue) + " is already associated with " + colorToDye.get(colorValue) + " dye");
            return;
        }

        // All four maps are written together so that the name lookups and the color lookups stay
        // inverse to each other.
        nameToDye.put(name, dye);
        dyeToName.put(dye, name);
        dyeToColor.put(dye, colorValue);
        colorToDye.put(colorValue, dye);

        dyeStrings.put(dye, strings);
    }

    public static EnumDyeColor getDyeByColorValue(int colorValue) {
        return colorToDye.get(colorValue);
    }

    public static int getDyeColorValue(EnumDyeColor dye) {
        return dyeToColor.get(dye);
    }

    public static EnumDyeColor getDyeByName(String name) {
        return nameToDye.get(name);
    }

    public static Map<String, String> getDyeStrings(EnumDyeColor dye) {
        return dyeStrings.get(dye);
    }

    public static List<String> getColorNames() {
        // Returns a fresh list in hash order, so a caller may add to it, as the iwannabe command
        // does, without changing the registry.
        return new ArrayList<>(nameToDye.keySet());
    }

    public static String getDyeName(EnumDyeColor dye) {
        return dyeToName.get(dye);
    }
}
