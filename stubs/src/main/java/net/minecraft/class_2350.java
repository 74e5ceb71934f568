// Stand-in for Minecraft's Direction (class_2350): named as a type only.
package net.minecraft;

public enum class_2350 {
}
