/*
 * Client start-up hook that registers ThrownParrotEntityRenderer for Reg.ENTITY_THROWN_PARROT and
 * one shared HeldParrotDyamicRenderer instance as the built-in renderer for every stack of
 * Reg.ITEM_HELD_PARROT.
 */
package jalsaria.mods.happylittleparrots;

import jalsaria.mods.happylittleparrots.entity.ThrownParrotEntityRenderer;
import jalsaria.mods.happylittleparrots.items.HeldParrotDyamicRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class ClientInit implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(Reg.ENTITY_THROWN_PARROT, ThrownParrotEntityRenderer::new);
        BuiltinItemRendererRegistry.INSTANCE.register(Reg.ITEM_HELD_PARROT, new HeldParrotDyamicRenderer());
    }

}
