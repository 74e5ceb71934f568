/*
 * Tests MultiList through Entries, a subclass that keeps each Entry's int and String in two
 * parallel arrays, one per class passed to the super constructor. newT, reassignT and set move an
 * Entry into and out of the same index of both arrays. The tests cover adding, removing single
 * items, ranges and predicate matches, copying, and how the backing arrays grow and trim.
 */
package jalsaria.libs.biow0rks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

class MultiListTest {
    public static class Entry {
        int n;
        String s;
    }

    public static class Entries extends MultiList<Entry> {
        public Entries() {
            // Array 0 holds the int values and array 1 the Strings; the indexes passed to
            // getCollection below must follow this order.
            super(new Class<?>[] { int.class, String.class });
        }

        Entries(int defaultSize, int loadFactor) {
            super(defaultSize, loadFactor, new Class<?>[] { int.class, String.class });
        }

        void add(int n) {
            Entry e = new Entry();
            e.n = n;
            e.s = "s" + n;
            this.add(e);
        }

        /**
         * Checks that each iterated Entry's s equals "s" + n, which catches a removal or copy that
         * shifts one array but not the other.
         */
        List<Integer> ns() {
            List<Integer> list = new ArrayList<>();
            for (Entry e : this) {
                assertEquals("s" + e.n, e.s);
                list.add(e.n);
            }
            return list;
        }

        @Override
        protected Entry newT() {
            return new Entry();
        }

        @Override
        protected void reassignT(int index, Entry value) {
            value.n = this.<int[]>getCollection(0)[index];
            value.s = this.<String[]>getCollection(1)[index];
        }

        @Override
        protected void set(int index, Entry value) {
            this.<int[]>getCollection(0)[index] = value.n;
            this.<String[]>getCollection(1)[index] = value.s;
        }

        @Override
        public class_2487 toTag(class_2487 tag) {
            return tag;
        }

        @Override
        public void fromTag(class_2487 tag) {
        }
    }

    @Test
    void storesEntriesAcrossArrays() {
        Entries list = new Entries();
        for (int i = 0; i < 20; i++) {
            list.add(i);
        }
        assertEquals(20, list.length());
        assertEquals(7, list.get(7).n);
        assertEquals(19, list.getLatest().n);
        list.borrowEntry(3, e -> assertEquals("s3", e.s));
        // Two separate modifyEntry calls change s and then n of item 3, leaving 30 and "s30", so
        // the s-matches-n check in ns still holds.
        list.modifyEntry(3, e -> e.s = "s30");
        list.modifyEntry(3, e -> e.n = 30);

        // The copy is taken before the removals; the later asserts expect it to keep all 20 items
        // and the change at index 3.
        Entries copy = list.getCopy();
        // remove(0) drops 0, leaving 1, 2, 30, 4, ...; removeRange(0, 2) then drops indexes 0 and
        // 1, so the list starts 30, 4, 5.
        list.remove(0);
        list.removeRange(0, 2);
        assertEquals(List.of(30, 4, 5), list.ns().subList(0, 3));
        // Removing even values drops 30, 4, 6 and so on; retainIf then keeps only n > 10, and a
        // predicate that matches nothing returns false.
        assertTrue(list.removeIf(e -> e.n % 2 == 0));
        assertEquals(List.of(5, 7, 9, 11, 13, 15, 17, 19), list.ns());
        assertTrue(list.retainIf(e -> e.n > 10));
        assertEquals(List.of(11, 13, 15, 17, 19), list.ns());
        assertFalse(list.removeIf(e -> e.n > 100));

        assertEquals(20, copy.ns().size());
        assertEquals(30, copy.get(3).n);
        copy.add(20);
        assertEquals(20, copy.getLatest().n);

        list.clear();
        assertTrue(list.isEmpty());
    }

    @Test
    void capacityFollowsDefaultSizeLoadFactorAndTrim() {
        // Default size 3 gives 3-slot arrays; with load factor 5 the test expects 8 slots after
        // the fourth add, and trim then shrinks them to the 4 slots in use.
        Entries list = new Entries(3, 5);
        assertEquals(3, list.internal_LengthOfArray(0));
        for (int i = 0; i < 4; i++) {
            list.add(i);
        }
        assertEquals(8, list.internal_LengthOfArray(1));
        list.trim();
        assertEquals(4, list.internal_LengthOfArray(0));
        assertEquals(List.of(0, 1, 2, 3), list.ns());
    }

    @Test
    void removeIfRemovesSeparateRuns() {
        Entries list = new Entries();
        for (int i = 0; i < 10; i++) {
            list.add(i);
        }
        // The matches form the runs 2 to 4, 7 and 9 with survivors between them, so a wrong shift
        // between runs would show up as a wrong order.
        list.removeIf(e -> e.n == 2 || e.n == 3 || e.n == 4 || e.n == 7 || e.n == 9);
        assertEquals(List.of(0, 1, 5, 6, 8), list.ns());
    }
}
