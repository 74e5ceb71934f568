// Stand-in for Minecraft's ProjectileDamageSource (class_1284), with EntityDamageSource's source: damage
// by a projectile (the source) that an attacker shot.
package net.minecraft;

public class class_1284 extends class_1282 {
    protected final class_1297 field_5879;
    private final class_1297 attacker;

    public class_1284(String name, class_1297 projectile, class_1297 attacker) {
        super(name);
        this.field_5879 = projectile;
        this.attacker = attacker;
    }

    @Override
    public class_1297 method_5526() {
        return field_5879;
    }

    @Override
    public class_1297 method_5529() {
        return attacker;
    }
}
