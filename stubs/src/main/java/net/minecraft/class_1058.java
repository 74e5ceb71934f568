// Stand-in for Minecraft's Sprite (class_1058): named as a type only.
package net.minecraft;

public class class_1058 {
}
