package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.renderer.RenderGlobal;

/** Stand-in for Minecraft's client: the one instance, its data dir, HUD and world renderer. */
public class Minecraft {
    private static Minecraft theMinecraft;

    public final File field_71412_D;
    public final GuiIngame field_71456_v = new GuiIngame();
    public final RenderGlobal field_71438_f = new RenderGlobal();

    public Minecraft(File dataDir) {
        field_71412_D = dataDir;
        new File(dataDir, "config").mkdirs();
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }
}
