/*
 * Implements the /colormapping command, which edits and lists the manual dye mappings. The
 * executor reads the first argument and dispatches to the map, reset or print handler. The map and
 * reset handlers change ColorMapper and then call ColorSwapper.updateEverything, while print only
 * reads both tables. Tab completion offers the subcommands for the first argument and registered
 * color names for the two map arguments. Colors are matched by their exact registered name through
 * ColorRegistry, and every reply is a single colored text line.
 */
package org.syveto.colorswapper.command;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

import org.syveto.colorswapper.ColorSwapper;
import org.syveto.colorswapper.color.ColorMapper;
import org.syveto.colorswapper.color.ColorRegistry;

public class CommandColorMapping extends CommandBase {

    /**
     * This list feeds both the usage text and first-argument completion, so a new subcommand must
     * be added here as well as to the executor's switch.
     */
    private final List<String> subcommands = Lists.newArrayList("map", "reset", "print");

    @Override
    public String func_71517_b() {
        return "colormapping";
    }

    @Override
    public List<String> func_71514_a() {
        return Lists.newArrayList("mapping");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // Renders as /colormapping <map|reset|print> [arguments...].
        return "/colormapping <" + String.join("|", subcommands) + "> [arguments...]";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        // The first position completes from the subcommands; later positions are completed only
        // for map.
        if (args.length == 1) return func_175762_a(args, subcommands);
        String subcommand = args[0];
        switch (subcommand) {
            case "map":
                // Positions 2 and 3 are the source and target colors, both drawn from the registry
                // names; every other position gets an empty list.
                if (args.length == 2 || args.length == 3) return func_175762_a(args, ColorRegistry.getColorNames());
                break;

            case "reset":
            case "print":
                break;
        }
        return new ArrayList<>();
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // With no arguments there is no args[0] to read, so the usage text is shown instead.
        if (args.length < 1){
            printUsage(sender, func_71518_a(sender));
            return;
        }
        String subcommand = args[0];
        switch (subcommand) {
            case "map":
                handleSubcommandMap(sender, args);
                break;

            case "reset":
                handleSubcommandReset(sender);
                break;

            case "print":
                handleSubcommandPrint(sender);
                break;

            default:
                printUsage(sender, func_71518_a(sender));
                break;
        }
    }

    private void handleSubcommandMap(ICommandSender sender, String[] args){
        // map needs exactly three arguments counting the subcommand itself, as in /colormapping
        // map a b.
        if (args.length != 3){
            printUsage(sender, "/colormapping map <color> <renderAsColor>");
            return;
        }
        // findColor already reports an unknown name, so returning on the first null avoids a
        // second error and a half-made mapping.
        EnumDyeColor color = findColor(args[1], sender);
        if (color == null) return;
        EnumDyeColor target = findColor(args[2], sender);
        if (target == null) return;
        // Mapping a color to itself clears its entry inside ColorMapper, yet the reply still reads
        // "Now rendering X as X".
        ColorMapper.mapManually(color, target);
        // The refresh runs after the table changes and before the reply, so the new mapping takes
        // effect.
        ColorSwapper.updateEverything();
        sender.func_145747_a(new ChatComponentText("Now rendering " + ColorRegistry.getDyeName(color)
                +  " as " + ColorRegistry.getDyeName(target))
                .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.GREEN)));
    }

    private void handleSubcommandReset(ICommandSender sender){
        // Only manual entries are cleared; automatic mappings remain and keep overriding any color
        // they cover.
        ColorMapper.resetManualMappings();
        ColorSwapper.updateEverything();
        sender.func_145747_a(new ChatComponentText("Successfully reset manual mappings")
                .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.GREEN)));
    }

    private void handleSubcommandPrint(ICommandSender sender){
        boolean printedSomething = false;
        // Automatic entries are listed first because getMappedColor prefers them, and each getter
        // returns a fresh copy, so every loop reads a snapshot.
        if (!ColorMapper.getAutomaticMappings().isEmpty()){
            sender.func_145747_a(new ChatComponentText("Automatic mappings:"));
            for (Map.Entry<EnumDyeColor, EnumDyeColor> entry : ColorMapper.getAutomaticMappings().entrySet()){
                sender.func_145747_a(new ChatComponentText(ColorRegistry.getDyeName(entry.getKey()) + " -> " + ColorRegistry.getDyeName(entry.getValue())));
            }
            printedSomething = true;
        }
        if (!ColorMapper.getManualMappings().isEmpty()){
            sender.func_145747_a(new ChatComponentText("Manual mappings:"));
            for (Map.Entry<EnumDyeColor, EnumDyeColor> entry : ColorMapper.getManualMappings().entrySet()){
                sender.func_145747_a(new ChatComponentText(ColorRegistry.getDyeName(entry.getKey()) + " -> " + ColorRegistry.getDyeName(entry.getValue())));
            }
            printedSomething = true;
        }

        // The flag is set only when at least one section was printed, so this message appears only
        // when both tables are empty.
        if (!printedSomething){
            sender.func_145747_a(new ChatComponentText("No colors mapped. Every thing appears to you as it is, Infinite")
                    .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.DARK_PURPLE)));
        }
    }

    private void printUsage(ICommandSender sender, String usage){
        sender.func_145747_a(new ChatComponentText("Usage: " + usage)
                .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
    }

    private EnumDyeColor findColor(String color, ICommandSender sender){
        // The name must match a registry key exactly, including letter case.
        EnumDyeColor dye = ColorRegistry.getDyeByName(color);
        if (dye == null){
            sender.func_145747_a(new ChatComponentText("There is no color called \"" + color + "\"")
                    .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
        }
        // Null means the error has already been sent, so callers simply return.
        return dye;
    }
}
