// Stand-in for Minecraft's Entity (class_1297): a position, rotation, velocity, custom name, data
// tracker and removal; no physics of its own.
package net.minecraft;

public class class_1297 {
    public class_1937 field_6002;
    protected final class_2945 field_6011 = new class_2945();
    public double field_6014, field_6036, field_5969;
    private final class_1299<?> type;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private class_2561 customName;
    private class_4050 pose = class_4050.field_18076;
    private class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
        this.method_5693();
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + type.dimensions.height() * 0.85;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 method_30227() {
        return method_19538();
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_1923 method_31476() {
        return new class_1923(method_24515().x() >> 4, method_24515().z() >> 4);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /**
     * Ignores tickDelta; Minecraft blends from the previous yaw unless it is 1, and likewise pitch
     * below.
     */
    public float method_5705(float tickDelta) {
        return yaw;
    }

    public float method_5695(float tickDelta) {
        return pitch;
    }

    /**
     * Minecraft's base Entity returns 0 here; only living entities keep a head yaw.
     */
    public float method_5791() {
        return yaw;
    }

    public class_241 method_5802() {
        return new class_241(pitch, yaw);
    }

    public class_243 method_5720() {
        return rotation(pitch, yaw);
    }

    /**
     * The unit vector that faces the given pitch and yaw, in degrees.
     */
    protected static class_243 rotation(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public class_2561 method_5477() {
        return customName != null ? customName : new class_2588(type.key());
    }

    public class_2561 method_5476() {
        return method_5477();
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public void method_18380(class_4050 pose) {
        this.pose = pose;
    }

    public boolean method_5799() {
        // Only the block at the entity's position counts; Minecraft checks water fluid across the
        // bounding box.
        return field_6002.method_8320(method_24515()).method_26204() == class_2248.WATER;
    }

    public void method_5650(class_5529 reason) {
        this.removalReason = reason;
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public void method_5773() {
    }

    protected void method_5693() {
    }

    protected void method_5749(class_2487 nbt) {
    }

    protected void method_5652(class_2487 nbt) {
    }

    /**
     * Saves the custom name and the entity's own data.
     */
    public class_2487 writeNbt(class_2487 nbt) {
        // Only the name, as plain text, and subclass data are saved; Minecraft also saves
        // position, motion, rotation and id, and stores the name as JSON.
        if (customName != null) {
            nbt.method_10582("CustomName", customName.method_10851());
        }
        method_5652(nbt);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        if (nbt.method_10545("CustomName")) {
            method_5665(new class_2585(nbt.method_10558("CustomName")));
        }
        method_5749(nbt);
    }

    public class_2596<?> method_18002() {
        return new class_2604(this);
    }

    public enum class_5529 {
        field_26999
    }
}
