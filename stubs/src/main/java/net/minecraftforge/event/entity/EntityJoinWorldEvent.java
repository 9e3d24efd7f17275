package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

/** Stand-in for Forge's EntityJoinWorldEvent: an entity joins the world. */
public class EntityJoinWorldEvent extends EntityEvent {
    public EntityJoinWorldEvent(Entity entity) {
        super(entity);
    }
}
