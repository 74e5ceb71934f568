// Stand-in for Minecraft's ItemStack (class_1799): named as a type only.
package net.minecraft;

public class class_1799 {
}
