// Stand-in for Minecraft's ParrotEntityRenderer (class_930): keeps each parrot it is asked to draw,
// with its variant, position and the matrix translation, in DRAWN for the host to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_930 extends class_897<class_1453> {
    public static final List<Drawn> DRAWN = new ArrayList<>();

    public record Drawn(class_1453 parrot, int variant, class_243 pos, class_243 translation) {
    }

    public class_930(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(class_1453 parrot, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4072(parrot, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_4072(class_1453 parrot, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        DRAWN.add(new Drawn(parrot, parrot.method_6584(), parrot.method_19538(), matrices.translation()));
    }

    @Override
    public class_2960 method_3931(class_1453 parrot) {
        return new class_2960("textures/entity/parrot/" + parrot.method_6584() + ".png");
    }
}
