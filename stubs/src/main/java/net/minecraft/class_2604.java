// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604): what a client needs to spawn an entity.
package net.minecraft;

public class class_2604 implements class_2596<Object> {
    public final class_1299<?> type;
    public final class_243 pos;
    public final class_243 velocity;

    public class_2604(class_1297 entity) {
        this.type = entity.method_5864();
        this.pos = entity.method_19538();
        this.velocity = entity.method_18798();
    }
}
