package jalsaria.libs.biow0rks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1799;

/**
 * Item stack data read from and written to the stack's NBT under its key's id. Instances are
 * pooled per key and lent out through {@link ComponentKey#borrowPooledComponent}.
 */
public abstract class PooledItemComponent {

    public abstract ComponentKey<? extends PooledItemComponent> getKey();

    public abstract boolean validItem(class_1799 stack);

    public abstract void clear();

    public abstract void fromStack(class_1799 stack);

    public abstract void toStack(class_1799 stack);

    public static final class ComponentKey<T extends PooledItemComponent> {
        public final String id;
        private final Supplier<T> factory;
        private final Queue<T> pool = new ConcurrentLinkedQueue<>();

        private ComponentKey(String id, Supplier<T> factory) {
            this.id = id;
            this.factory = factory;
        }

        public static <T extends PooledItemComponent> ComponentKey<T> of(Class<T> type, String id, Supplier<T> factory) {
            return new ComponentKey<T>(id, factory);
        }

        /**
         * Lends a cleared component read from the stack, valid only inside the consumer, and writes
         * it back when save is true. A stack that validItem refuses is left alone.
         */
        public void borrowPooledComponent(class_1799 stack, Consumer<T> consumer, boolean save) {
            T component = pool.poll();
            if (component == null) {
                component = factory.get();
            }
            if (component.validItem(stack)) {
                component.clear();
                component.fromStack(stack);
                consumer.accept(component);
                if (save) {
                    component.toStack(stack);
                }
            }
            pool.offer(component);
        }
    }
}
