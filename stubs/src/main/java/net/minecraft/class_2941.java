// Stand-in for Minecraft's TrackedDataHandler (class_2941): named as a type only.
package net.minecraft;

public class class_2941<T> {
}
