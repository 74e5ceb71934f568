/*
 * Entry point for the mod: Reg.classLoad registers the entity type and items, then each entity
 * loaded into a server world is checked and item entities are passed to
 * HeldParrot.removeItemEntity.
 */
package jalsaria.mods.happylittleparrots;

import jalsaria.mods.happylittleparrots.items.HeldParrot;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1542;

public class ModInit implements ModInitializer {

    public static final String MODID = "happylittleparrots";

    @Override
    public void onInitialize() {
        Reg.classLoad();
        // A held parrot dropped in a server world hatches.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1542 item) HeldParrot.removeItemEntity(item);
        });
    }

}
