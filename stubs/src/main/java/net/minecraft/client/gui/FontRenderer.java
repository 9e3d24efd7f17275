package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's FontRenderer: keeps each text that it draws, for a caller to read. */
public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    public void func_78276_b(String text, int x, int y, int color) {
        renderString(text, x, y, color, false);
    }

    private void renderString(String text, float x, float y, int color, boolean dropShadow) {
        drawn.add(text);
    }
}
