// Stand-in for Minecraft's Vec3f (class_1160): a mutable float vector.
package net.minecraft;

public class class_1160 {
    public float x, y, z;
}
