/*
 * Stores entries of T as parallel arrays, one per component type, with trueSize live entries at
 * the front of each. Subclasses supply newT, reassignT and set to move one entry between a T
 * object and the arrays at an index, plus tag conversion; this base class handles growth by
 * loadFactor, shrinking to fit after removals, removal of matching runs and copying. Readers
 * either get a fresh T per call or a shared T overwritten for each entry, so shared objects must
 * not be kept. Array replacement and shifts run under a lock, while borrowEntry and modifyEntry
 * synchronise on the list itself.
 */
package jalsaria.libs.biow0rks;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.ints.IntListIterator;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.class_2487;

public abstract class MultiList<T> implements Iterable<T> {

    public static final int DEFAULT_SIZE = 8;

    protected Object copyArray(Object array, int capacity) {
        // newArray keeps the old component type; copying min(capacity, old length) truncates when
        // shrinking and leaves default values past the old end when growing.
        Object newArray = newArray(array.getClass().getComponentType(), capacity);
        System.arraycopy(array, 0, newArray, 0, Math.min(capacity, Array.getLength(array)));
        return newArray;
    }

    private ReentrantLock lock = new ReentrantLock();
    /**
     * Both the growth step checkSize uses and the capacity clear reallocates with.
     */
    public int loadFactor = DEFAULT_SIZE;
    /**
     * Holds one array per entry of types, in the same order; positions below trueSize are live in
     * every array.
     */
    protected Object[] collections;
    /**
     * Number of live entries; the arrays' capacity may be larger.
     */
    protected int trueSize = 0;
    protected final Class<?>[] types; // component type of each backing array

    /**
     * Array hashCode is identity based, so the signature changes when trueSize changes or an array
     * is replaced by growth, shrinking or reinit, but not when contents are edited in place.
     */
    public int getSignature() {
        long l = trueSize;
        l = Long.rotateLeft(l, 15);
        for (Object o : collections) {
            l ^= o.hashCode();
            l = Long.rotateLeft(l, 15);
        }
        return (int) l;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {

            // The bound is captured when the iterator is created, so entries added afterwards are
            // not visited.
            int max = trueSize;
            int index = 0;
            // One T per iterator: each next overwrites and returns this same object, so storing
            // the results yields many references to one instance.
            T reusable = newT();

            @Override
            public boolean hasNext() {
                return this.index < this.max;
            }

            @Override
            public T next() {
                reassignT(index++, reusable);
                return reusable;
            }

        };
    }

    protected int internal_LengthOfArray(int i) {
        // Array 0 stands for the capacity of all arrays because resize and reinit keep every array
        // the same length.
        return Array.getLength(getCollection(i));
    }

    public MultiList(int defaultSize, Class<?>[] clazzes) {
        this.types = clazzes;
        this.reinit(defaultSize);
    }

    public MultiList(Class<?>[] clazzes) {
        this.types = clazzes;
        this.reinit(DEFAULT_SIZE);
    }

    /**
     * Initial capacity comes from defaultSize, the growth step from loadFactor.
     */
    protected MultiList(int defaultSize, int loadFactor, Class<?>[] clazzes) {
        this.types = clazzes;
        this.loadFactor = loadFactor;
        this.reinit(defaultSize);
    }

    protected Class<?>[] getTypes(){
        return this.types;
    }

    public void forEachEntry(Consumer<T> consumer) {
        // The bound is re-read via length() each pass, and the consumer receives the shared
        // borrowable object for every entry.
        for (int i = 0; i < length(); i++) {
            borrowEntry(i, consumer);
        }
    }

    /**
     * Needs a public no-argument constructor; without one, get() on the empty Optional throws
     * NoSuchElementException, which is not caught. The new instance's own arrays are replaced by
     * copies sized exactly length(), its loadFactor stays whatever that constructor set, and clone
     * counts copy steps, so a copy of a copy holds 2.
     */
    public <R extends MultiList<T>> R getCopy() {
        try {
            @SuppressWarnings("unchecked")
            R r = (R) Stream.of(this.getClass().getConstructors()).filter(ctor -> ctor.getParameterCount() == 0).findFirst().get().newInstance();
            r.collections = new Object[this.collections.length];
            for (int i = 0; i < this.getTypes().length; i++) {
                r.collections[i] = copyArray(collections[i], this.length());
            }
            r.trueSize = this.trueSize;
            r.clone = this.clone + 1;
            return r;
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract class_2487 toTag(class_2487 tag);

    public abstract void fromTag(class_2487 tag);

    public T get(int i) {
        // A fresh T per call, so unlike borrowEntry the result can be kept.
        T t = newT();
        reassignT(i, t);
        return t;
    }

    /**
     * Field initialisers run before the constructor body, so newT is called before types is set
     * and must not depend on it or on subclass fields.
     */
    private final T borrowable = newT();

    public synchronized void borrowEntry(int i, Consumer<T> t) {
        // Synchronised because every caller shares borrowable; the consumer must not keep the
        // object after returning.
        reassignT(i, borrowable);
        t.accept(borrowable);
    }

    private final T mut = newT();

    public synchronized void modifyEntry(int index, Consumer<T> entry) {
        // Read, modify, write back: the entry is loaded into mut, edited by the consumer, then
        // stored again at the same index by set.
        reassignT(index, mut);
        entry.accept(mut);
        set(index, mut);
    }

    @SuppressWarnings("unchecked")
    protected <R> R getCollection(int index){
        return (R)this.collections[index];
    }

    public boolean isEmpty() {
        return this.length() == 0;
    }

    public void trim() {
        int size = this.internal_LengthOfArray(0);
        if (size > this.trueSize) {
            // trueSize minus capacity is negative, so resize shrinks; capacity 16 with 5 live
            // entries gives resize(-11) and arrays of length 5.
            this.resize(this.trueSize - size);
        }
    }

    public void clear(){
        // Drops all entries and reallocates at loadFactor capacity, not the size first passed to
        // the constructor.
        this.reinit(this.loadFactor);
    }

    /**
     * Serialises array updates on lock, which is separate from the monitor used by borrowEntry and
     * modifyEntry.
     */
    protected final void borrow(Runnable r) {
        lock.lock();
        r.run();
        lock.unlock();
    }

    protected Object newArray(Class<?> type, int size) {
        return Array.newInstance(type, size);
    }

    public void reinit(int size) {
        this.borrow(() -> {
            // Replaces every backing array, so existing data is discarded, not cleared in place.
            this.collections = new Object[this.getTypes().length];
            {
                int i = 0;
                for (Class<?> type : this.getTypes()) {
                    collections[i] = newArray(type, size);
                    i++;
                }
            }
            this.trueSize = 0;
        });
    }

    protected final void _add(Runnable r) {
        // For subclasses that write an entry at index length() through their own runnable;
        // capacity is checked before it runs.
        this.checkSize();
        this.borrow(r);
        this.trueSize++;
    }

    public final void add(T t) {
        this.checkSize();
        // set must write at length(), one past the last live entry; checkSize has just made sure
        // that index fits.
        this.set(this.length(), t);
        this.trueSize++;
    }

    protected abstract void set(int index, T value);

    protected final void checkSize() {
        // Grows only when full: with capacity 8 and loadFactor 8, the ninth add resizes every
        // array to 16.
        if (this.trueSize == this.internal_LengthOfArray(0)) {
            this.resize(this.loadFactor);
        }
    }

    public final T getLatest() {
        // Returns a fresh copy of the newest entry.
        return get(this.trueSize - 1);
    }

    public void revokeLatest() {
        // Only lowers the count; the slot keeps its old values until overwritten and capacity is
        // unchanged.
        this.trueSize--;
    }

    /**
     * @param expansion change in capacity; negative values shrink the arrays
     */
    protected void resize(int expansion) {
            if (expansion == 0) {
                return;
            }
            // The new capacity is array 0's length plus the signed expansion, applied to every
            // array.
            int newSize = this.internal_LengthOfArray(0) + expansion;
            for (int i = 0; i < this.getTypes().length; i++) {
                collections[i] = copyArray(collections[i], newSize);
            }
    }

    int clone = 0;

    public final boolean removeIf(Predicate<T> pred) {
        // First pass records matching indices in ascending order; the capacity argument is only an
        // initial size hint.
        IntList list = new IntArrayList(this.length() / 4);
        int[] index = { 0 };
        this.forEachEntry(t -> {
            if (pred.test(t)) {
                list.add(index[0]);
            }
            index[0]++;
        });
        int start = -1;
        int end = -1;
        // entries after a removed run shift left by the number already removed
        int removed = 0;
        // Runs of consecutive indices become one removeRange, single indices one remove. For
        // matches 2, 3, 4, 7: the run 2..4 becomes removeRange(2, 5), removed becomes 3, and the
        // trailing 7 is removed at 7 - 3 = 4.
        for (IntListIterator iterator = list.iterator(); iterator.hasNext();) {
            int i = iterator.next();
            if (start == -1 && end == -1) {
                start = i;
                end = i;
            } else if (i == end + 1) {
                end = i;
            } else {
                if (start == end) {
                    remove(start - removed);
                } else {
                    this.removeRange(start - removed, end + 1 - removed);
                }
                removed += end + 1 - start;
                start = i;
                end = i;
            }

        }
        // Flushes the last run, which the loop never reaches because nothing follows it.
        if (start != -1) {
            if (start == end) {
                remove(start - removed);
            } else {
                this.removeRange(start - removed, end + 1 - removed);
            }
        }
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    public final boolean retainIf(Predicate<T> pred) {
        // Removes entries failing pred, so only matches remain.
        return this.removeIf(pred.negate());
    }

    public void removeRange(int start, int endExclusive) {
        this.borrow(() -> {
            for (int i = 0; i < this.getTypes().length; i++) {
                Object array = getCollection(i);
                // Shifts the tail left in every array: start 2, end 5, length 8 copies entries
                // 5..7 to 2..4, leaving trueSize 5.
                System.arraycopy(array, endExclusive, array, start, this.length() - endExclusive);
            }
        });
        this.trueSize -= endExclusive - start;
        // Capacity is trimmed to the new length, so the next add grows again by loadFactor.
        this.trim();
    }

    protected abstract T newT();

    protected abstract void reassignT(int index, T value);

    public void remove(int index) {

        this.borrow(() -> {
            for (int i = 0; i < this.getTypes().length; i++) {
                if (index == this.length()) {
                    this.revokeLatest();
                } else {
                    // Moves every entry after index one slot left in each array.
                    System.arraycopy(getCollection(i), index + 1, getCollection(i), index, this.trueSize - (index + 1));
                }
            }
        });
        this.revokeLatest();
        this.trim();
    }

    public int length() {
        return this.trueSize;
    }


}
