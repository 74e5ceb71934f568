// Stand-in for Minecraft's Explosion (class_1927) and its DestructionType (class_4179): what was
// asked to explode; it breaks nothing here.
package net.minecraft;

public record class_1927(class_1297 entity, class_1282 damageSource, double x, double y, double z, float power, boolean createFire, class_4179 destructionType) {
    public enum class_4179 {
        field_18685, field_18686
    }
}
