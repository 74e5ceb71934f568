// Stand-in for Minecraft's BakedQuad (class_777): named as a type only.
package net.minecraft;

public class class_777 {
}
