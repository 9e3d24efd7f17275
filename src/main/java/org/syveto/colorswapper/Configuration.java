/*
 * Reads colorswapper.json, copying the bundled default on first run, and takes the profile named
 * by "profile" from the "profiles" section. For every dye it registers a display name, an armor
 * color value and a map of strings with ColorRegistry. When an armor value is missing it falls
 * back to the dye's sheep color. The parsed tree is kept so that saveConfiguration can write it
 * back with only the preferred color changed. setPreferredColor saves at once. loadConfiguration
 * must run first, since base starts null, and I/O failures are rethrown as RuntimeException.
 */
package org.syveto.colorswapper;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.item.EnumDyeColor;

import org.syveto.colorswapper.color.ColorRegistry;
import org.syveto.colorswapper.color.ColorUtil;

public class Configuration {
    /**
     * Fixed at class initialization, so the Minecraft instance must already exist when this class
     * is first touched.
     */
    private static final File configFile = new File(Minecraft.func_71410_x().field_71412_D, "/config/colorswapper.json");

    /**
     * The whole document is kept so a save writes every other field back as it was loaded.
     */
    private static JsonObject base;
    /**
     * Null means no preference; it is written as an empty string on save.
     */
    private static EnumDyeColor preferredColor = null;

    protected static void loadConfiguration() {
        try {
            if (!configFile.exists()) {
                // Copied only when the file is absent, so a user's edits are never replaced.
                try (InputStream defaults = Configuration.class.getResourceAsStream("/colorswapper.json")) {
                    Files.copy(defaults, configFile.toPath());
                }
            }

            try (FileReader reader = new FileReader(configFile)) {
                base = new JsonParser().parse(reader).getAsJsonObject();
            }

            JsonObject profile = getActiveProfile();
            JsonObject colors = profile.getAsJsonObject("colors");

            if (colors == null) {
                System.err.println("No \"colors\" section found in active profile!");
                colors = new JsonObject(); //empty json object to ensure values aren't null
            }

            for (EnumDyeColor dyeColor : EnumDyeColor.values()) {
                JsonObject colorObject = colors.getAsJsonObject(dyeColor.func_176610_l());

                int colorValue;

                // The assignment inside the condition means getArmorColor only runs when a color
                // object exists; its -1 result signals a missing "armor" field.
                if(colorObject == null || (colorValue = getArmorColor(colorObject)) == -1) {
                    float[] rgb = EntitySheep.func_175513_a(dyeColor);
                    // Each component from 0 to 1 is scaled and truncated; e.g. 0.5 gives 127.
                    colorValue = ColorUtil.rgbToInt((int) (rgb[0] * 255), (int) (rgb[1] * 255), (int) (rgb[2] * 255));

                    System.out.println("Couldn't find armor color value for " + dyeColor.func_176610_l() + ". Defaulting to dye color #" + Integer.toHexString(colorValue));
                }

                String name = dyeColor.func_176610_l();
                Map<String, String> strings = new HashMap<>();

                if (colorObject != null) {
                    strings = getColorStrings(dyeColor.func_176610_l(), colorObject);
                    JsonElement nameElement = colorObject.get("name");

                    if (nameElement != null) {
                        name = nameElement.getAsString();
                    }
                }

                // Runs for every dye, even one with no JSON entry, so the registry holds all of
                // them.
                ColorRegistry.addColor(dyeColor, name, colorValue, strings);
            }

            JsonElement preferredColorElement = base.get("preferred_color");
            if (preferredColorElement != null) {
                // Runs after the loop so that the registry already holds every dye's name.
                preferredColor = ColorRegistry.getDyeByName(preferredColorElement.getAsString());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void saveConfiguration() {
        // Only preferred_color is changed; profiles and colors are written back exactly as loaded.
        base.addProperty("preferred_color", preferredColor == null ? "" : preferredColor.func_176610_l()); //use empty string instead of null

        try {
            Files.write(configFile.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(base).getBytes());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void setPreferredColor(EnumDyeColor color) {
        preferredColor = color;
        saveConfiguration();
    }

    public static EnumDyeColor getPreferredColor() {
        return preferredColor;
    }

    private static JsonObject getActiveProfile() {
        JsonElement profileElement = base.get("profile");

        // A missing profile field, profiles section or named profile is fatal, unlike a missing
        // colors section, which is replaced by an empty object.
        if (profileElement == null) {
            throw new RuntimeException("Couldn't find \"profile\" field in colorswapper.json!");
        }

        String profile = profileElement.getAsString();

        JsonObject profileList = base.getAsJsonObject("profiles");

        if (profileList == null) {
            throw new RuntimeException("Couldn't find \"profiles\" section in colorswapper.json");
        }

        JsonObject activeProfile = profileList.getAsJsonObject(profile);

        if (activeProfile == null) {
            throw new RuntimeException("Couldn't find \"" + profile + "\" profile!");
        }

        return activeProfile;
    }

    private static int getArmorColor(JsonObject colorObject) {
        JsonElement armorElement = colorObject.get("armor");

        if (armorElement == null) {
            return -1;
        }

        // Parsed as bare hexadecimal, so "FF0000" gives 16711680, while a value with a leading "#"
        // throws NumberFormatException.
        return Integer.parseInt(armorElement.getAsString(), 16);
    }

    private static Map<String, String> getColorStrings(String colorName, JsonObject colorObject) {
        JsonObject stringsObject = colorObject.getAsJsonObject("strings");
        Map<String, String> strings = new HashMap<>();

        if (stringsObject == null) {
            System.out.println("No strings found for " + colorName);
            return strings;
        }

        for (Map.Entry<String, JsonElement> e : stringsObject.entrySet()) {
            // An object or array value stops the load; numbers and booleans are accepted as their
            // text.
            if (!e.getValue().isJsonPrimitive()) {
                throw new RuntimeException("String \"" + e.getKey() + "\" of " + colorName + " is not a primitive");
            }

            strings.put(e.getKey(), e.getValue().getAsString());
        }

        return strings;
    }
}
