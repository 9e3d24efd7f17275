package net.minecraft.client.renderer;

/** Stand-in for Minecraft's world renderer: counts how often its renderers are reloaded. */
public class RenderGlobal {
    public int reloads;

    public void func_72712_a() {
        reloads++;
    }
}
