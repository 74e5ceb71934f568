/*
 * Draws a thrown parrot by handing its dummy to a parrot renderer, so the projectile appears as a
 * parrot with the forwarded position, rotation and clamped variant.
 */
package jalsaria.mods.happylittleparrots.entity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import net.minecraft.class_930;

public class ThrownParrotEntityRenderer extends class_897<ThrownParrotEntity> {
    class_930 renderer;
    public ThrownParrotEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        renderer = new class_930(ctx);
    }

    @Override
    public void method_3936(ThrownParrotEntity entity, float f, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        renderer.method_4072(entity.dummy, f, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(ThrownParrotEntity entity) {
        // No texture is returned here; the parrot renderer supplies the dummy's own.
        return null;
    }

}
