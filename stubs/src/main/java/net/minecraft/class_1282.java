// Stand-in for Minecraft's DamageSource (class_1282).
package net.minecraft;

public class class_1282 {
    public final String name;
    private boolean explosive;

    public class_1282(String name) {
        this.name = name;
    }

    public class_1282 method_5518() {
        this.explosive = true;
        return this;
    }

    public boolean isExplosive() {
        return explosive;
    }

    public class_1297 method_5529() {
        return null;
    }

    public class_1297 method_5526() {
        return null;
    }

    public class_2561 method_5506(class_1309 entity) {
        // Never the ".player" key Minecraft uses when an adversary exists.
        return new class_2588("death.attack." + name, entity.method_5476());
    }
}
