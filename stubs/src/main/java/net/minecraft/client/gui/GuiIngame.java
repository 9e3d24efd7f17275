package net.minecraft.client.gui;

/** Stand-in for Minecraft's in-game HUD: holds the tab list. */
public class GuiIngame {
    private final GuiPlayerTabOverlay tabList = new GuiPlayerTabOverlay();

    public GuiPlayerTabOverlay func_175181_h() {
        return tabList;
    }
}
