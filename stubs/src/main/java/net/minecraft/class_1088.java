// Stand-in for Minecraft's ModelLoader (class_1088): named as a type only.
package net.minecraft;

public class class_1088 {
}
