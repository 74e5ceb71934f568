/*
 * Draws an item stack as a parrot model. It keeps one shared dummy class_1453, sets its variant
 * from the stack, and hands it to the renderer that the client's dispatcher picks for it. The
 * dummy is static, so every rendered stack reuses and overwrites the same entity.
 */
package jalsaria.mods.happylittleparrots.items;

import jalsaria.mods.happylittleparrots.Reg;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1453;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_809;
import net.minecraft.class_897;

public class HeldParrotDyamicRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer {
    public static class_1453 DUMMY;

    @Override
    public void render(class_1799 stack, class_809.class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Rebuilt when the client's world differs from the one the dummy was created in; with no
        // world and no dummy yet, nothing is drawn.
        if (((DUMMY == null) && class_310.method_1551().field_1687 != null) || (DUMMY != null && class_310.method_1551().field_1687 != DUMMY.field_6002)) {
            DUMMY = new class_1453(class_1299.field_6104, class_310.method_1551().field_1687);
        }
        if (DUMMY == null) return;

        // A stack with no tag shows variant 0; otherwise the component's variant is copied onto
        // the dummy.
        if (!stack.method_7985()) {
            DUMMY.method_6585(0);
        } else {
            Reg.KEY_HELD_PARROT.borrowPooledComponent(stack, comp -> DUMMY.method_6585(comp.getVariant()), false);
        }
        
        class_897<? super class_1453> renderer = class_310.method_1551().method_1561().method_3953(DUMMY);
        // Shifts by half a unit on x and z before drawing, without pushing or popping the matrix
        // stack.
        matrices.method_22904(0.5, 0, 0.5);
        renderer.method_3936(DUMMY, DUMMY.method_36454(), 0, matrices, vertexConsumers, light);
    }
}
