// Stand-in for Minecraft's ModelOverrideList (class_806): named as a type only.
package net.minecraft;

public class class_806 {
}
