/*
 * Packs the channels into 0xRRGGBB; for example, (255,128,0) gives 0xFF8000.
 */
package org.syveto.colorswapper.color;

public class ColorUtil {
    public static int rgbToInt(int red, int green, int blue) {
        return blue + (green << 8) + (red << 16);
    }
}
