// Stand-in for Minecraft's EntityRenderDispatcher (class_898): one renderer per entity type, the
// parrot renderer for parrots and the registered one for any other type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        return (class_897<? super T>) renderers.computeIfAbsent(entity.method_5864(), type -> type == class_1299.field_6104
                ? new class_930(new class_5617.class_5618())
                : EntityRendererRegistry.get(type).create(new class_5617.class_5618()));
    }
}
