// Stand-in for Minecraft's TooltipContext (class_1836): named as a type only.
package net.minecraft;

public interface class_1836 {
}
