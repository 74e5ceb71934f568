// Stand-in for Minecraft's ThrownEntity (class_1682), with ProjectileEntity's owner: each tick it moves
// by its velocity, loses its gravity off the vertical speed, and collides with any block but air.
package net.minecraft;

public class class_1682 extends class_1297 {
    private class_1297 owner;

    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return owner;
    }

    /**
     * Throws in the direction of pitch and yaw at the given speed; the roll and divergence are left out.
     */
    public void method_24919(class_1297 user, float pitch, float yaw, float roll, float speed, float divergence) {
        class_243 d = rotation(pitch, yaw);
        method_18799(new class_243(d.field_1352 * speed, d.field_1351 * speed, d.field_1350 * speed));
    }

    @Override
    public void method_5773() {
        class_243 v = method_18798();
        field_6014 = method_23317();
        field_6036 = method_23318();
        field_5969 = method_23321();
        method_5814(field_6014 + v.field_1352, field_6036 + v.field_1351, field_5969 + v.field_1350);
        method_18799(new class_243(v.field_1352, v.field_1351 - method_7490(), v.field_1350));
        if (field_6002.method_8320(method_24515()).method_26204() != class_2248.AIR) {
            method_7488(new class_3965(method_19538(), method_24515()));
        }
    }

    protected void method_7488(class_239 hitResult) {
    }

    protected float method_7490() {
        return 0.03f;
    }
}
