// Stand-in for Minecraft's SpriteIdentifier (class_4730): named as a type only.
package net.minecraft;

public class class_4730 {
}
