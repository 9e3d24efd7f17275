/*
 * Serves as the mod's entry point: on initialization it loads the configuration, registers a
 * PlayerTracker on the Forge event bus and registers two client commands. Its static methods keep
 * a shared map from original text to replacement text. updateStrings rebuilds that map from the
 * dye-to-dye mappings in ColorMapper and the strings each dye has in ColorRegistry.
 * updateEverything first lets the tracker recompute mappings and then rebuilds the strings. Every
 * static accessor reads instance, so init must have run before any of them is called.
 */
package org.syveto.colorswapper;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.EnumDyeColor;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.syveto.colorswapper.color.ColorMapper;
import org.syveto.colorswapper.color.ColorRegistry;
import org.syveto.colorswapper.command.CommandColorMapping;
import org.syveto.colorswapper.command.CommandIWannaBe;

@Mod(modid = "colorswapper")
public class ColorSwapper {
    private static ColorSwapper instance = null;
    /**
     * Rebuilt in place by updateStrings; getStringsToReplace returns this same map, so holders see
     * each rebuild.
     */
    private static final Map<String, String> stringsToReplace = new HashMap<>();
    private PlayerTracker playerTracker;
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        instance = this;
        Configuration.loadConfiguration();
        
        playerTracker = new PlayerTracker();
        MinecraftForge.EVENT_BUS.register(playerTracker);
        
        ClientCommandHandler.instance.func_71560_a(new CommandColorMapping());
        ClientCommandHandler.instance.func_71560_a(new CommandIWannaBe());
    }
    
    public static void updateEverything() {
        // Must run before updateStrings, because the tracker's update resets and recomputes the
        // ColorMapper mappings that updateStrings reads.
        instance.playerTracker.update();
        updateStrings();
    }
    
    public static void updateStrings() {
        stringsToReplace.clear();
        for (EnumDyeColor dye : EnumDyeColor.values()) {
            EnumDyeColor mappedDye = ColorMapper.getMappedColor(dye);
            if (mappedDye != dye) {
                Map<String, String> strings = ColorRegistry.getDyeStrings(dye);
                Map<String, String> mappedStrings = ColorRegistry.getDyeStrings(mappedDye);
                
                for (Map.Entry<String, String> e : strings.entrySet()) {
                    // Only keys present for both dyes are paired, and prefix keys are left to the
                    // per-player pass below; e.g. key "chat" with "Red" for red and "Blue" for its
                    // mapped dye adds "Red" -> "Blue".
                    if (mappedStrings.containsKey(e.getKey()) && !e.getKey().endsWith("prefix")) {
                        stringsToReplace.put(e.getValue(), mappedStrings.get(e.getKey()));
                    }
                }
            }
        }
        
        for (Map.Entry<String, EnumDyeColor> player : instance.playerTracker.getPlayers().entrySet()) {
            EnumDyeColor mappedDye = ColorMapper.getMappedColor(player.getValue());
            if (mappedDye != player.getValue()) {
                Map<String, String> strings = ColorRegistry.getDyeStrings(player.getValue());
                Map<String, String> mappedStrings = ColorRegistry.getDyeStrings(mappedDye);
                
                for (Map.Entry<String, String> e : strings.entrySet()) {
                    if (mappedStrings.containsKey(e.getKey()) && e.getKey().endsWith("prefix")) {
                        // The player name is appended to both sides so only that player's tag
                        // changes; e.g. prefix "[R] " for "Steve" gives "[R] Steve" -> "[B]
                        // Steve", and a repeated original text overwrites the earlier entry.
                        stringsToReplace.put(e.getValue() + player.getKey(), mappedStrings.get(e.getKey()) + player.getKey());
                    }
                }
            }
        }
    }
    
    public static PlayerTracker getPlayerTracker() {
        return instance.playerTracker;
    }

    public static Map<String, String> getStringsToReplace() {
        return stringsToReplace;
    }
}
