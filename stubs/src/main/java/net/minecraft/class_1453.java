// Stand-in for Minecraft's ParrotEntity (class_1453): a variant kept as set, and the parrot's sounds.
package net.minecraft;

import java.util.Random;

public class class_1453 extends class_1309 {
    private static final class_3414 AMBIENT = new class_3414(new class_2960("entity.parrot.ambient"));
    private int variant;

    public class_1453(class_1299<? extends class_1453> type, class_1937 world) {
        super(type, world);
    }

    public int method_6584() {
        return variant;
    }

    public void method_6585(int variant) {
        this.variant = variant;
    }

    public class_1309 method_6177() {
        return null;
    }

    /**
     * Plays a nearby mob's sound in the parrot's place; no mob here has one.
     */
    public static boolean method_6587(class_1937 world, class_1297 parrot) {
        return false;
    }

    public static class_3414 method_6583(class_1937 world, Random random) {
        return AMBIENT;
    }

    public static float method_6580(Random random) {
        return 0.8f + random.nextFloat() * 0.4f;
    }
}
