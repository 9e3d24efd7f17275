package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/**
 * Stand-in for the Minecraft client with Forge: loads the mod, joins a world and runs the
 * commands typed on standard input as the local player's chat. The one argument is the data dir.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        // Minecraft's own Main reads named options such as --gameDir. Here the first argument is
        // the data dir, or "run" when there is no argument.
        new Minecraft(new File(args.length > 0 ? args[0] : "run"));

        Class<?> modClass = Class.forName("org.syveto.colorswapper.ColorSwapper");
        Object mod = modClass.newInstance();
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLInitializationEvent.class) {
                method.invoke(mod, new FMLInitializationEvent());
            }
        }
        System.out.println("Loaded " + modClass.getAnnotation(Mod.class).modid());

        EntityPlayerSP player = new EntityPlayerSP(new GameProfile(UUID.randomUUID(), "Player"));
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/") && ClientCommandHandler.instance.func_71556_a(player, line) == 0) {
                System.out.println("Unknown command");
            }
        }
    }
}
