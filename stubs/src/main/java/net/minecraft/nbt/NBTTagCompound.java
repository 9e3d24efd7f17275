package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's NBTTagCompound: named ints (type 3) and compounds (type 10). */
public class NBTTagCompound {
    private final Map<String, Object> tags = new HashMap<>();

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public void func_74782_a(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        return func_150297_b(key, 3) ? (Integer) tags.get(key) : 0;
    }

    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
    }

    public boolean func_150297_b(String key, int type) {
        Object tag = tags.get(key);
        // Only types 3 and 10 ever match here; Minecraft checks every tag type, and 99 for any
        // number.
        return type == 3 ? tag instanceof Integer : type == 10 && tag instanceof NBTTagCompound;
    }
}
