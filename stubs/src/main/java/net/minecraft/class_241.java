// Stand-in for Minecraft's Vec2f (class_241).
package net.minecraft;

public record class_241(float x, float y) {
}
