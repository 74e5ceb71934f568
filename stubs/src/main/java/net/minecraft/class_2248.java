// Stand-in for Minecraft's Block (class_2248), with Blocks' air and water: a block known by its id.
package net.minecraft;

public class class_2248 {
    public static final class_2248 AIR = new class_2248("minecraft:air");
    public static final class_2248 WATER = new class_2248("minecraft:water");
    public final class_2960 id;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String id) {
        this.id = new class_2960(id);
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
