// Stand-in for Minecraft's ExplosionBehavior (class_5362): named as a type only.
package net.minecraft;

public class class_5362 {
}
