// Stand-in for Minecraft's StackReference (class_5630): named as a type only.
package net.minecraft;

public interface class_5630 {
}
