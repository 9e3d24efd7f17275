package net.minecraftforge.fml.common.event;

/** Stand-in for FML's FMLInitializationEvent: the init stage of loading a mod. */
public class FMLInitializationEvent {
}
