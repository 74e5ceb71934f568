// Stand-in for Fabric API's FabricEntityTypeBuilder: builds an entity type from a factory and dimensions.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_4048;

public class FabricEntityTypeBuilder<T extends class_1297> {
    private class_1299.class_4049<T> factory;
    private class_4048 dimensions = new class_4048(0.6f, 1.8f, false);
    private int trackRangeChunks = 5;

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create() {
        return new FabricEntityTypeBuilder<>();
    }

    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) {
        this.trackRangeChunks = range;
        return this;
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <N extends T> FabricEntityTypeBuilder<N> entityFactory(class_1299.class_4049<N> factory) {
        this.factory = (class_1299.class_4049<T>) factory;
        return (FabricEntityTypeBuilder<N>) this;
    }

    /**
     * The track range set above is dropped here; Fabric API's builder passes it on to the built
     * type.
     */
    public class_1299<T> build() {
        return new class_1299<>(factory, dimensions, null);
    }
}
