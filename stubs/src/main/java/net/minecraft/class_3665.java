// Stand-in for Minecraft's ModelBakeSettings (class_3665): named as a type only.
package net.minecraft;

public interface class_3665 {
}
