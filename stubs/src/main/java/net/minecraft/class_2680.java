// Stand-in for Minecraft's BlockState (class_2680): named as a type only.
package net.minecraft;

public class class_2680 {
}
