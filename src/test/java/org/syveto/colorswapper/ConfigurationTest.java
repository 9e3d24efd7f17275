/*
 * Writes colorswapper.json straight into the client's config dir and reloads it. It checks which
 * malformed files fail and with which message, and how a valid active profile fills ColorRegistry
 * and the preferred colour.
 */
package org.syveto.colorswapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.item.EnumDyeColor;

import org.junit.Test;
import org.syveto.colorswapper.color.ColorRegistry;
import org.syveto.colorswapper.color.ColorUtil;

/** The rules by which Configuration reads the active profile. */
public class ConfigurationTest {
    private static void load(String json) throws Exception {
        // Reuses a client another test class may already have made in the same JVM, so the file
        // written below is the one that is read.
        if (Minecraft.func_71410_x() == null) new Minecraft(Files.createTempDirectory("mc").toFile());
        Files.write(new File(Minecraft.func_71410_x().field_71412_D, "config/colorswapper.json").toPath(), json.getBytes());
        Configuration.loadConfiguration();
    }

    private static void assertFails(String json, String message) throws Exception {
        try {
            load(json);
            // fail() throws AssertionError, not RuntimeException, so a load that wrongly succeeds
            // is not caught below.
            fail();
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
        // After any failed load, white must have no name, whatever an earlier load registered.
        assertNull(ColorRegistry.getDyeName(EnumDyeColor.WHITE));
    }

    @Test
    public void loadReadsTheActiveProfile() throws Exception {
        assertFails("{'profiles': {'p': {}}}", "Couldn't find \"profile\" field in colorswapper.json!");
        assertFails("{'profile': 'p'}", "Couldn't find \"profiles\" section in colorswapper.json");
        assertFails("{'profile': 'p', 'profiles': {'q': {}}}", "Couldn't find \"p\" profile!");
        // An array where a string is expected fails, naming both the string key and the dye.
        assertFails("{'profile': 'p', 'profiles': {'p': {'colors': {'white': {'strings': {'chat': []}}}}}}",
                "String \"chat\" of white is not a primitive");

        // The single-quoted JSON and the unused profile 'q' are part of the input. The number 5 is
        // a primitive, so it is kept as the string "5".
        load("{'profile': 'p', 'preferred_color': 'azure', 'profiles': {'q': {}, 'p': {'colors': {"
                + "'red': {'strings': {'chat': 'R', 'n': 5}}, 'blue': {'name': 'azure', 'armor': '0000ff'},"
                + "'lime': {'armor': '00ff00'}, 'green': {'armor': '00ff00'}}}}}");
        // Red has no armor value, so its value is built from the sheep fleece colour, with each
        // component times 255 and truncated.
        float[] fleece = EntitySheep.func_175513_a(EnumDyeColor.RED);
        assertEquals(ColorUtil.rgbToInt((int) (fleece[0] * 255), (int) (fleece[1] * 255), (int) (fleece[2] * 255)),
                ColorRegistry.getDyeColorValue(EnumDyeColor.RED));
        assertEquals("5", ColorRegistry.getDyeStrings(EnumDyeColor.RED).get("n"));
        // Blue is renamed azure, and its armor hex '0000ff' parses to 0xff.
        assertEquals(EnumDyeColor.BLUE, ColorRegistry.getDyeByName("azure"));
        assertEquals(0xff, ColorRegistry.getDyeColorValue(EnumDyeColor.BLUE));
        // preferred_color is resolved through the profile's names, so "azure" gives BLUE.
        assertEquals(EnumDyeColor.BLUE, Configuration.getPreferredColor());
        // A repeated armor value drops the later dye's whole entry.
        assertNull(ColorRegistry.getDyeName(EnumDyeColor.GREEN));
        // White, which the profile leaves out, still gets its default name.
        assertEquals("white", ColorRegistry.getDyeName(EnumDyeColor.WHITE));
    }
}
