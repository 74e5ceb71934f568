// Stand-in for Minecraft's Slot (class_1735): named as a type only.
package net.minecraft;

public class class_1735 {
}
