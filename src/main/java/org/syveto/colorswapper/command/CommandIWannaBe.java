/*
 * Implements the /iwannabe command, which picks one registered color, or myself to clear the
 * choice. The choice is stored through Configuration.setPreferredColor, and
 * ColorSwapper.updateEverything is called after it. Only the first argument is read, so any extra
 * arguments are ignored. Choosing myself stores null, and the reply then says the team is rendered
 * as it is.
 */
package org.syveto.colorswapper.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

import org.syveto.colorswapper.ColorSwapper;
import org.syveto.colorswapper.Configuration;
import org.syveto.colorswapper.color.ColorRegistry;

public class CommandIWannaBe extends CommandBase {

    /**
     * This is a copy of the registered names taken when the command is built, so colors registered
     * later are not offered for completion. The word myself is added only to this copy, never to
     * the registry.
     */
    private final List<String> colors = ColorRegistry.getColorNames();

    public CommandIWannaBe() {
        colors.add("myself");
    }

    @Override
    public String func_71517_b() {
        return "iwannabe";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/iwannabe <color>";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        if (args.length == 1) return func_175762_a(args, colors);
        return new ArrayList<>();
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 1) {
            printUsage(sender);
            return;
        }

        String color = args[0];

        EnumDyeColor preferredColor;
        // myself matches in any letter case, while color names go through an exact, case-sensitive
        // map lookup.
        if (color.equalsIgnoreCase("myself")) preferredColor = null;
        else {
            preferredColor = ColorRegistry.getDyeByName(color);
            // An unknown name stops here, before the configuration is touched or anything is
            // refreshed.
            if (preferredColor == null) {
                sender.func_145747_a(new ChatComponentText("There is no color called \"" + color + "\"")
                        .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
                return;
            }
        }

        Configuration.setPreferredColor(preferredColor);
        ColorSwapper.updateEverything();
        // For myself the reply reads "rendered as it is".
        String colorName = preferredColor == null ? "it is" : ColorRegistry.getDyeName(preferredColor);
        sender.func_145747_a(new ChatComponentText("Now your team will be rendered as " + colorName)
                .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.GREEN)));
    }

    private void printUsage(ICommandSender sender) {
        sender.func_145747_a(new ChatComponentText("Usage: " + func_71518_a(sender))
                .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
    }
}
