// Stand-in for Minecraft's VertexConsumerProvider (class_4597): named as a type only.
package net.minecraft;

public interface class_4597 {
}
