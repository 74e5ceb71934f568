// Stand-in for Minecraft's BlockRenderView (class_1920): named as a type only.
package net.minecraft;

public interface class_1920 {
}
