// Stand-in for Minecraft's MatrixStack (class_4587): keeps the translation only.
package net.minecraft;

public class class_4587 {
    private double x, y, z;

    public void method_22904(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    public class_243 translation() {
        return new class_243(x, y, z);
    }
}
