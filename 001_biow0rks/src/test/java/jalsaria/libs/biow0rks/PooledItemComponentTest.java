/*
 * Tests ComponentKey.borrowPooledComponent with Counter, a component that keeps one int under the
 * key id "test:counter" on stacks of ITEM. Two saved borrows add 2 then 3 to give 5, and an
 * unsaved borrow leaves the stored 5 alone. A nested borrow must get a different, cleared instance
 * while the outer one is still lent, and a stack of another item is never passed to the consumer
 * and gains no data.
 */
package jalsaria.libs.biow0rks;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class PooledItemComponentTest {
    static final class_1792 ITEM = new class_1792(new class_1792.class_1793());
    static final PooledItemComponent.ComponentKey<Counter> KEY = PooledItemComponent.ComponentKey.of(Counter.class, "test:counter", Counter::new);

    static class Counter extends PooledItemComponent {
        int n;

        @Override
        public PooledItemComponent.ComponentKey<Counter> getKey() {
            return KEY;
        }

        @Override
        public boolean validItem(class_1799 stack) {
            return stack.method_7909() == ITEM;
        }

        @Override
        public void clear() {
            n = 0;
        }

        @Override
        public void fromStack(class_1799 stack) {
            // Reads n only when the stack already has the key's compound, so a fresh stack keeps
            // the 0 set by clear.
            if (stack.method_7941(KEY.id) != null) n = stack.method_7941(KEY.id).method_10550("n");
        }

        @Override
        public void toStack(class_1799 stack) {
            stack.method_7911(KEY.id).method_10569("n", n);
        }
    }

    @Test
    void lendsComponentsReadFromAndWrittenToTheStack() {
        class_1799 stack = new class_1799(ITEM);
        KEY.borrowPooledComponent(stack, c -> c.n += 2, true);
        KEY.borrowPooledComponent(stack, c -> c.n += 3, true);
        assertEquals(5, stack.method_7941("test:counter").method_10550("n"));

        // Captures both lent instances so they can be compared after the borrows return.
        Counter[] lent = new Counter[2];
        KEY.borrowPooledComponent(stack, c -> {
            lent[0] = c;
            c.n = 100;
            KEY.borrowPooledComponent(new class_1799(ITEM), inner -> {
                lent[1] = inner;
                assertEquals(0, inner.n);
            }, false);
        }, false);
        assertNotSame(lent[0], lent[1]);
        assertEquals(5, stack.method_7941("test:counter").method_10550("n"));

        class_1799 other = new class_1799(new class_1792(new class_1792.class_1793()));
        KEY.borrowPooledComponent(other, c -> fail("refused stack lent"), true);
        assertFalse(other.method_7985());
    }
}
