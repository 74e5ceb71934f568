/*
 * Checks start-up and drawing. The mod's entry points must have registered both items and the
 * entity type under the happylittleparrots namespace, turned the THROWN_PARROTS_DO_BLOCK_DAMAGE
 * game rule on, and registered both renderers. A thrown parrot and a held parrot item must each be
 * drawn as a parrot through class_930, whose DRAWN list records every draw.
 */
package jalsaria.mods.happylittleparrots;

import static org.junit.jupiter.api.Assertions.*;

import jalsaria.mods.happylittleparrots.entity.ThrownParrotEntity;
import jalsaria.mods.happylittleparrots.items.HeldParrotDyamicRenderer;
import jalsaria.mods.happylittleparrots.items.IParrotItemComponent.Power;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_930;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartAndRenderTest {
    @BeforeAll
    static void start() throws Exception {
        StandInLoader.launch();
    }

    /**
     * Returns the most recent draw; it fails if nothing has been drawn.
     */
    static class_930.Drawn lastDrawn() {
        return class_930.DRAWN.get(class_930.DRAWN.size() - 1);
    }

    static void assertVec(double x, double y, double z, class_243 v) {
        assertArrayEquals(new double[] { x, y, z }, new double[] { v.field_1352, v.field_1351, v.field_1350 }, 1e-9);
    }

    @Test
    void fabricStartsTheModsFromTheirModJson() {
        assertSame(Reg.ITEM_BIRD_NET, class_2378.field_11142.method_10223(new class_2960("happylittleparrots", "birdnet")));
        assertSame(Reg.ITEM_HELD_PARROT, class_2378.field_11142.method_10223(new class_2960("happylittleparrots", "held_parrot")));
        assertSame(Reg.ENTITY_THROWN_PARROT, class_2378.field_11145.method_10223(new class_2960("happylittleparrots", "thrown_parrot")));
        assertTrue(new class_3218().method_8450().method_8355(Reg.THROWN_PARROTS_DO_BLOCK_DAMAGE));
        assertNotNull(EntityRendererRegistry.get(Reg.ENTITY_THROWN_PARROT));
        assertInstanceOf(HeldParrotDyamicRenderer.class, BuiltinItemRendererRegistry.INSTANCE.get(Reg.ITEM_HELD_PARROT));
    }

    @Test
    void drawsThrownAndHeldParrotsAsParrots() {
        class_638 world = new class_638();
        class_310.method_1551().field_1687 = world;
        // The thrown entity is expected to be drawn through its dummy field, with its variant 3
        // and its position (1, 2, 3).
        ThrownParrotEntity thrown = new ThrownParrotEntity(world, 3, "", Power.NO, null);
        thrown.method_5814(1, 2, 3);
        class_310.method_1551().method_1561().method_3953(thrown).method_3936(thrown, 0, 0, new class_4587(), null, 0);
        assertSame(thrown.dummy, lastDrawn().parrot());
        assertEquals(3, lastDrawn().variant());
        assertVec(1, 2, 3, lastDrawn().pos());

        // A stack with no component data draws variant 0, translated to (0.5, 0, 0.5); once
        // variant 4 is saved into the stack, the next draw uses 4.
        BuiltinItemRendererRegistry.DynamicItemRenderer renderer = BuiltinItemRendererRegistry.INSTANCE.get(Reg.ITEM_HELD_PARROT);
        class_1799 stack = new class_1799(Reg.ITEM_HELD_PARROT);
        renderer.render(stack, null, new class_4587(), null, 0, 0);
        assertEquals(0, lastDrawn().variant());
        assertVec(0.5, 0, 0.5, lastDrawn().translation());
        Reg.KEY_HELD_PARROT.borrowPooledComponent(stack, c -> c.set(4, Power.NO, ""), true);
        renderer.render(stack, null, new class_4587(), null, 0, 0);
        assertEquals(4, lastDrawn().variant());
    }
}
