/*
 * Keeps the dye each player is identified with, keyed by name, and the last armor color value read
 * from the local player. Living-update events for players holding the compared item in slot 4
 * resolve that item's color to a dye. A change of the local player's color, or of any player's
 * dye, triggers a refresh through ColorSwapper. Joining a world clears all state. addPlayer
 * guesses a dye from a player's tab-list text. update builds the automatic mapping between the
 * local player's current dye and the preferred dye.
 */
package org.syveto.colorswapper;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.syveto.colorswapper.color.ColorMapper;
import org.syveto.colorswapper.color.ColorRegistry;

public class PlayerTracker {
    /**
     * -1 means unknown; getRealColor also returns -1 for non-leather armor.
     */
    private int lastColor = -1;

    /**
     * Values may be null when no dye matched.
     */
    private final Map<String, EnumDyeColor> players = new HashMap<>();

    @SubscribeEvent
    public void onPlayerTick(LivingEvent.LivingUpdateEvent e) {
        if (e.isCancelable() && e.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) e.entity;
            ItemStack helmet = player.func_71124_b(4);
            
            // Only the stack compared with Items.field_151024_Q is examined; with anything else
            // the player's entry stays unchanged.
            if (helmet != null && helmet.func_77973_b().equals(Items.field_151024_Q)) {
                int color = getRealColor(helmet);
                EnumDyeColor dyeColor = ColorRegistry.getDyeByColorValue(color);

                // lastColor follows only the local player, so the full refresh runs just once per
                // color change rather than every tick.
                if (e.entity instanceof EntityPlayerSP && lastColor != color) {
                    lastColor = color;
                    if (dyeColor != null && Configuration.getPreferredColor() != null) {
                        ColorSwapper.updateEverything();
                    }
                }

                String name = player.func_146103_bH().getName();
                if (players.get(name) != dyeColor) {
                    // containsValue is checked before the put; a dye no tracked player had can
                    // alter the mapping decision in update, so a full refresh runs, while a dye
                    // already present only needs the strings rebuilt.
                    if (!players.containsValue(dyeColor)) {
                        players.put(name, dyeColor);
                        ColorSwapper.updateEverything();
                    } else {
                        players.put(name, dyeColor);
                        ColorSwapper.updateStrings();
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onWorldJoin(EntityJoinWorldEvent e) {
        if (e.entity instanceof EntityPlayerSP) {
            // The reset makes the next tick count as a color change.
            players.clear();
            lastColor = -1;
            ColorSwapper.updateEverything();
        }
    }

    public void addPlayer(NetworkPlayerInfo info) {
        // Existing entries win, so the tick handler's armor-based dye is never overwritten by the
        // tab-list guess.
        if (players.containsKey(info.func_178845_a().getName())) {
            return;
        }

        String tabName = Minecraft.func_71410_x().field_71456_v.func_175181_h().func_175243_a(info);

        EnumDyeColor dyeColor = null;

        colorLoop:
        for (EnumDyeColor color : EnumDyeColor.values()) {
            Map<String, String> strings = ColorRegistry.getDyeStrings(color);
            for (Map.Entry<String, String> e : strings.entrySet()) {
                // The first dye in enum order whose non-prefix string occurs in the tab text wins;
                // if none match, null is stored.
                if (!e.getKey().endsWith("prefix") && tabName.contains(e.getValue())) {
                    dyeColor = color;
                    break colorLoop;
                }
            }
        }
        players.put(info.func_178845_a().getName(), dyeColor);
    }
    
    public void removePlayer(String name) {
        players.remove(name);
    }

    public Map<String, EnumDyeColor> getPlayers() {
        // A copy, so callers cannot alter the tracked map.
        return new HashMap<>(players);
    }

    protected void update() {
        // Cleared first so that a pair from a previous color does not linger.
        ColorMapper.resetAutomaticMappings();
        EnumDyeColor preferredColor = Configuration.getPreferredColor();
        EnumDyeColor newColor = ColorRegistry.getDyeByColorValue(lastColor);
        
        if (preferredColor != null && newColor != null) {
            ColorMapper.mapAutomatically(newColor, preferredColor);
            // The swap becomes two-way only when some tracked player has the preferred dye; e.g.
            // wearing red, preferring blue, with a blue player present, this maps red to blue and
            // blue to red.
            if (players.containsValue(preferredColor)) {
                ColorMapper.mapAutomatically(preferredColor, newColor);
            }
        }
        
        Minecraft.func_71410_x().field_71438_f.func_72712_a();
    }
    
    private int getRealColor(ItemStack item) {
        ItemArmor armor = (ItemArmor) item.func_77973_b();
        if (armor.func_82812_d() != ItemArmor.ArmorMaterial.LEATHER) {
            return -1;
        }

        NBTTagCompound nbt = item.func_77978_p();

        if (nbt != null) {
            NBTTagCompound display = nbt.func_74775_l("display");

            if (display != null && display.func_150297_b("color", 3)) {
                return display.func_74762_e("color");
            }
        }
        //undyed leather armor color
        return 10511680;
    }
}
