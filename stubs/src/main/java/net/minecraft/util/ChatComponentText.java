package net.minecraft.util;

/** Stand-in for Minecraft's ChatComponentText: a chat message with a style. */
public class ChatComponentText {
    private final String text;
    private ChatStyle style = new ChatStyle();

    public ChatComponentText(String text) {
        this.text = text;
    }

    public ChatComponentText func_150255_a(ChatStyle style) {
        this.style = style;
        return this;
    }

    public String func_150260_c() {
        return text;
    }
}
