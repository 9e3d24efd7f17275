package net.minecraft.entity;

/** Stand-in for Minecraft's Entity: what events are about. */
public class Entity {
}
