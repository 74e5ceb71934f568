// Stand-in for Minecraft's EntityType (class_1299) and its EntityFactory (class_4049): a factory,
// dimensions and a translation key, taken from the registered id where none is given.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1453> field_6104 = new class_1299<>(class_1453::new, new class_4048(0.5f, 0.9f, true), "entity.minecraft.parrot");
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, new class_4048(0.6f, 1.8f, false), "entity.minecraft.player");
    public static final class_1299<class_1542> ITEM = new class_1299<>(null, new class_4048(0.25f, 0.25f, false), "entity.minecraft.item");

    private final class_4049<T> factory;
    public final class_4048 dimensions;
    private final String key;

    public class_1299(class_4049<T> factory, class_4048 dimensions, String key) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.key = key;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public String key() {
        return key != null ? key : "entity." + class_2378.field_11145.getId(this).toString().replace(':', '.');
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
