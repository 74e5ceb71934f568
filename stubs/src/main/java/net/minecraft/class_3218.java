// Stand-in for Minecraft's ServerWorld (class_3218): the world on the server side.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }
}
