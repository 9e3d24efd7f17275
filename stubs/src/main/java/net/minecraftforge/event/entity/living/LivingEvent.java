package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

/** Stand-in for Forge's LivingEvent and its cancelable per-tick LivingUpdateEvent. */
public class LivingEvent extends EntityEvent {
    /**
     * Takes any Entity, while Forge's LivingEvent takes an EntityLivingBase and also keeps it in
     * entityLiving.
     */
    public LivingEvent(Entity entity) {
        super(entity);
    }

    public static class LivingUpdateEvent extends LivingEvent {
        public LivingUpdateEvent(Entity entity) {
            super(entity);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }
}
