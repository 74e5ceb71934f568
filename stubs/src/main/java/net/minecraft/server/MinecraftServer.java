// Stand-in for Minecraft's MinecraftServer: named as a type only.
package net.minecraft.server;

public class MinecraftServer {
}
