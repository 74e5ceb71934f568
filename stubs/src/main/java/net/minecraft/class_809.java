// Stand-in for Minecraft's ModelTransformation (class_809) and its Mode (class_811): named as types only.
package net.minecraft;

public class class_809 {
    public enum class_811 {
    }
}
