package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.BlockPos;

/** Stand-in for Minecraft's CommandBase: a named command with aliases, usage and completion. */
public abstract class CommandBase {
    public abstract String func_71517_b();

    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    public abstract String func_71518_a(ICommandSender sender);

    public int func_82362_a() {
        return 4;
    }

    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        return null;
    }

    public abstract void func_71515_b(ICommandSender sender, String[] args);

    /** The candidates that start with the last argument, ignoring case. */
    public static List<String> func_175762_a(String[] args, Collection<String> candidates) {
        String last = args[args.length - 1].toLowerCase();
        List<String> matches = new ArrayList<>();
        for (String candidate : candidates) {
            if (candidate.toLowerCase().startsWith(last)) matches.add(candidate);
        }
        return matches;
    }
}
