/*
 * Implements Stream over a private Object array that each operation rewrites on this same
 * instance. filter, map, flatMap, distinct, sorted, peek, limit and skip queue Runnables and
 * return this; terminal operations drain the queue first-in first-out, compute over the resulting
 * array, and most then call close, which runs and clears the registered handler. Because every
 * call returns or mutates one object, earlier references to a pipeline see later changes, and map
 * and flatMap only retype the instance. Everything runs sequentially; parallel and the primitive
 * conversions run the queue at once and hand the result to a JDK stream.
 */
package jalsaria.libs.biow0rks;

import com.google.common.collect.Lists;
import com.google.common.collect.Queues;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.stream.Collector;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

import org.jetbrains.annotations.ApiStatus;

public class StreamImpl<T> implements Stream<T> {

    /**
     * Current elements; queued operations replace or overwrite it, so it holds mapped values after
     * a map runs.
     */
    private Object[] container;
    /**
     * Null when no handler is registered; onClose chains new handlers onto it.
     */
    private Runnable closeHandler;
    /**
     * FIFO, so operations run in call order: on [1,2,3,4], limit(2) then an even filter gives [2],
     * while the reverse order gives [2,4].
     */
    private Queue<Runnable> intermediateOps = Queues.newArrayDeque();

    public StreamImpl(T[] ts) {
        // Copied so later writes to the caller's array don't reach the stream.
        this.container = Arrays.copyOf(ts, ts.length);
    }

    public StreamImpl(Iterable<T> iterable) {
        this(iterable.iterator());
    }

    public StreamImpl(Iterator<T> iter) {
        // Grows in steps of 16 and trims at the end: 20 elements fill 16 slots, grow to 32 on the
        // 17th, then are cut to 20.
        this.container = new Object[16];
        int size = 0;
        while (iter.hasNext()) {
            if (size == this.container.length) {
                this.container = Arrays.copyOf(container, container.length + 16);
            }
            this.container[size] = iter.next();
            size++;
        }
        if (size != container.length) {
            this.container = Arrays.copyOf(container, size);
        }
    }

    public StreamImpl(Collection<T> coll) {
        // The array length equals the collection's size, so no trimming is needed.
        this.container = coll.toArray(Object[]::new);
    }

    @ApiStatus.Internal
    @SuppressWarnings("unchecked")
    private T get(int i) {
        // After map the stored objects already have the mapped type, so T is whatever type this
        // instance is currently viewed as.
        return (T) this.container[i];
    }

    /**
     * Runs all intermediate operations sequentially
     */
    @ApiStatus.Internal
    private void runIntermediates() {
        // Each operation is polled off the queue, so it runs once and a second call finds the
        // queue empty.
        while (!intermediateOps.isEmpty()) {
            intermediateOps.poll().run();
        }
    }

    /**
     * Runs all pending intermediate ops before iterating
     */
    @Override
    @Terminal
    public Iterator<T> iterator() {
        // Pending operations run and close handlers fire before the caller starts iterating.
        this.runIntermediates();
        this.close();
        return new Iterator<T>() {

            int i = 0;

            @Override
            public boolean hasNext() {
                // Reads the container field at each call rather than a copy.
                return i < container.length;
            }

            @Override
            public T next() {
                return get(i++);
            }

        };
    }

    /**
     * Runs all pending intermediate ops before splitting
     */
    @SuppressWarnings("unchecked")
    @Override
    @Terminal
    public Spliterator<T> spliterator() {
        this.runIntermediates();
        // Wraps the current array without copying it.
        Spliterator<T> sit = (Spliterator) Arrays.spliterator(container);
        this.close();
        return sit;
    }

    @Override
    public boolean isParallel() {
        return false;
    }

    /**
     * Redundant
     */
    @Override
    @Intermediate
    public Stream<T> sequential() {
        return this;
    }

    /**
     * Gives a parallel stream with wrapping the underlying container in a java Stream. Use with caution.
     * Terminates Intermediate Operations on invoke
     */
    @SuppressWarnings("unchecked")
    @Override
    @Intermediate
    public Stream<T> parallel() {
        this.runIntermediates();
        // The Object[] is passed as the varargs array, so its elements become the stream's
        // elements; operations queued on this instance afterwards don't affect the returned
        // stream.
        Stream<T> st = (Stream) Stream.of(container).parallel();
        this.close();
        return st;
    }

    /**
     * Redundant
     */
    @Override
    @Intermediate
    public Stream<T> unordered() {
        return this;
    }

    /**
     * only runs this handler on {@link close()} or terminal operations
     */
    @Override
    @Intermediate
    public Stream<T> onClose(Runnable closeHandler) {
        // Runs after any earlier handler, so handlers run in the order they were added.
        Runnable earlier = this.closeHandler;
        this.closeHandler = earlier == null ? closeHandler : () -> { earlier.run(); closeHandler.run(); };
        return this;
    }

    /**
     * Invokes the close handler if it exists.
     */
    @Override
    public void close() {
        // The handler is cleared after running, so a second close or a later terminal operation
        // does not run it again.
        if (closeHandler != null) {
            closeHandler.run();
        }
        this.closeHandler = null;
    }

    /**
     * Enqueues a Runnable for {@link runIntermediates} to call
     */
    @Override
    @Intermediate
    public Stream<T> filter(Predicate<? super T> predicate) {
        this.intermediateOps.offer(() -> {
            // Sized for the case where every element passes, then cut to the number kept: an even
            // filter on [1,2,3,4] fills [2,4,null,null] with newTi 2 and keeps [2,4].
            Object[] newT = new Object[container.length];
            int newTi = 0;
            for (int i = 0; i < newT.length; i++) {
                if (predicate.test(this.get(i))) {
                    newT[newTi++] = this.get(i);
                }
            }
            this.container = Arrays.copyOf(newT, newTi);
        });
        return this;
    }

    /**
     * map T to R in place and cast it.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Intermediate
    public <R> Stream<R> map(Function<? super T, ? extends R> mapper) {
        intermediateOps.offer(() -> {
            for (int i = 0; i < container.length; i++) {
                // Overwrites each slot with its mapped value, so the mapper sees every original
                // element exactly once.
                container[i] = mapper.apply(this.get(i));
            }
        });
        return (Stream<R>) this;
    }

    /**
     * Terminates Intermediate Operations on invoke
     */
    @SuppressWarnings("unchecked")
    @Intermediate
    @Override
    public IntStream mapToInt(ToIntFunction<? super T> mapper) {
        // Runs now rather than queuing; the returned IntStream is independent of this instance.
        // The same holds for the long and double variants below.
        this.runIntermediates();
        IntStream.Builder builder = IntStream.builder();
        for (Object t : container)
            builder.add(mapper.applyAsInt((T) t));
        this.close();
        return builder.build();
    }

    /**
     * Terminates Intermediate Operations on invoke
     */
    @SuppressWarnings("unchecked")
    @Intermediate
    @Override
    public LongStream mapToLong(ToLongFunction<? super T> mapper) {
        this.runIntermediates();
        LongStream.Builder builder = LongStream.builder();
        for (Object t : container)
            builder.add(mapper.applyAsLong((T) t));
        this.close();
        return builder.build();
    }

    /**
     * Terminates Intermediate Operations on invoke
     */
    @SuppressWarnings("unchecked")
    @Intermediate
    @Override
    public DoubleStream mapToDouble(ToDoubleFunction<? super T> mapper) {
        this.runIntermediates();
        DoubleStream.Builder builder = DoubleStream.builder();
        for (Object t : container)
            builder.add(mapper.applyAsDouble((T) t));
        this.close();
        return builder.build();
    }

    /**
     * runs flatMap in place, enqueued as an intermediate op
     */
    @SuppressWarnings("unchecked")
    @Override
    @Intermediate
    public <R> Stream<R> flatMap(Function<? super T, ? extends Stream<? extends R>> mapper) {
        // Each mapped stream is drained completely into one list, which then replaces container,
        // and is closed.
        intermediateOps.offer(() -> {
            List<R> list = Lists.<R>newArrayList();
            for (Object t : container) {
                try (Stream<? extends R> mapped = mapper.apply((T) t)) {
                    mapped.forEach(list::add);
                }
            }
            // The combined elements replace the array, so its length can grow or shrink.
            this.container = list.toArray(Object[]::new);
        });
        return (Stream<R>) this;
    }

    /**
     * Terminates Intermediate Operations on invoke
     */
    @SuppressWarnings("unchecked")
    @Override
    @Intermediate
    public IntStream flatMapToInt(Function<? super T, ? extends IntStream> mapper) {
        this.runIntermediates();
        IntStream.Builder builder = IntStream.builder();
        for (Object t : container) {
            // Try-with-resources closes each mapped stream once it has been drained into the
            // builder.
            try (IntStream mapped = mapper.apply((T) t)) {
                mapped.forEach(builder::add);
            }
        }
        this.close();
        return builder.build();
    }

    /**
     * Terminates Intermediate Operations on invoke
     */
    @SuppressWarnings("unchecked")
    @Override
    @Intermediate
    public LongStream flatMapToLong(Function<? super T, ? extends LongStream> mapper) {
        this.runIntermediates();
        LongStream.Builder builder = LongStream.builder();
        for (Object t : container) {
            try (LongStream mapped = mapper.apply((T) t)) {
                mapped.forEach(builder::add);
            }
        }
        this.close();
        return builder.build();
    }

    /**
     * Terminates Intermediate Operations on invoke
     */
    @SuppressWarnings("unchecked")
    @Override
    @Intermediate
    public DoubleStream flatMapToDouble(Function<? super T, ? extends DoubleStream> mapper) {
        this.runIntermediates();
        DoubleStream.Builder builder = DoubleStream.builder();
        for (Object t : container) {
            try (DoubleStream mapped = mapper.apply((T) t)) {
                mapped.forEach(builder::add);
            }
        }
        this.close();
        return builder.build();
    }

    @Override
    @Intermediate
    public Stream<T> distinct() {
        // Each element is compared with every earlier one using Objects.equals, so nulls are
        // handled and cost grows with the square of the size; [a,b,a,c] becomes [a,b,c] in
        // original order.
        intermediateOps.offer(() -> {
            Object[] newT = new Object[container.length];
            int index = 0;
            for (int i = 0; i < container.length; i++) {
                // keep only the first occurrence of each element
                int j = 0;
                for (; j < i; j++) {
                    if (Objects.equals(container[i], container[j])) {
                        break;
                    }
                }
                if (j == i) {
                    newT[index++] = container[i];
                }
            }
            container = Arrays.copyOf(newT, index);
        });
        return this;
    }
    /**
     * Sorts by natural order.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Intermediate
    public Stream<T> sorted() {
        // Elements must be Comparable; otherwise a ClassCastException is thrown when the queued
        // sort runs, not here.
        return this.sorted((Comparator<? super T>) Comparator.naturalOrder());
    }

    @SuppressWarnings("unchecked")
    @Override
    @Intermediate
    public Stream<T> sorted(Comparator<? super T> comparator) {
        intermediateOps.offer(() -> {
            // Arrays.sort on objects is stable, so elements that compare equal keep their relative
            // order.
            Arrays.sort(container, (Comparator<? super Object>) comparator);
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Intermediate
    public Stream<T> peek(Consumer<? super T> action) {
        // The action sees every element before the next queued operation starts.
        intermediateOps.offer(() -> {
            for (Object t : container) {
                action.accept((T) t);
            }
        });
        return this;
    }

    @Override
    @Intermediate
    public Stream<T> limit(long maxSize) {
        intermediateOps.offer(() -> {
            // min is taken before the int cast, so a huge maxSize such as Long.MAX_VALUE keeps the
            // full length; 5 elements with limit(3) keep the first 3.
            this.container = Arrays.copyOf(container, (int) (Math.min(maxSize, container.length)));
        });
        return this;
    }

    @Override
    @Intermediate
    public Stream<T> skip(long n) {
        intermediateOps.offer(() -> {
            // With 5 elements, skip(2) keeps indices 2 to 4, and any n of 5 or more gives an empty
            // array.
            this.container = Arrays.copyOfRange(container, (int) Math.min(n, container.length), container.length);
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Terminal
    public void forEach(Consumer<? super T> action) {
        this.runIntermediates();
        for (Object t : container) {
            action.accept((T) t);
        }
        this.close();
    }

    @Override
    @Terminal
    public void forEachOrdered(Consumer<? super T> action) {
        this.runIntermediates();
        // forEach drains the now-empty queue again and closes; the close after it finds the
        // handler already null, so the handler runs once.
        this.forEach(action);
        this.close();
    }

    @Override
    @Terminal
    public Object[] toArray() {
        this.runIntermediates();
        // Returns a copy, so the caller can change it without touching the stream.
        Object[] objs = Arrays.copyOf(container, container.length);
        this.close();
        return objs;
    }

    @Override
    @Terminal
    public <A> A[] toArray(IntFunction<A[]> generator) {
        this.runIntermediates();
        // The zero-length array from the generator only supplies the component type; an element
        // that doesn't fit it makes arraycopy throw ArrayStoreException.
        A[] array = Arrays.copyOf(generator.apply(0), container.length);
        System.arraycopy(container, 0, array, 0, container.length);
        this.close();
        return array;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Terminal
    public T reduce(T identity, BinaryOperator<T> accumulator) {
        this.runIntermediates();
        // Left fold from identity: identity 0 with addition over [1,2,3] gives 1, 3, then 6.
        T result = identity;
        for (Object t : container) {
            result = accumulator.apply(result, (T) t);
        }
        this.close();
        return result;
    }

    @Override
    @Terminal
    public Optional<T> reduce(BinaryOperator<T> accumulator) {
        this.runIntermediates();
        // An empty array gives Optional.empty without calling the accumulator; a null final result
        // makes Optional.of throw NullPointerException.
        if (container.length == 0) return Optional.empty();
        T result = this.get(0);
        for (int i = 1; i < container.length; i++) {
            result = accumulator.apply(result, this.get(i));
        }
        this.close();
        return Optional.of(result);
    }

    @SuppressWarnings("unchecked")
    @Override
    @Terminal
    public <U> U reduce(U identity, BiFunction<U, ? super T, U> accumulator, BinaryOperator<U> combiner) {
        // The combiner is never invoked because the fold runs in one sequential pass.
        this.runIntermediates();
        U result = identity;
        for (Object t : container) {
            result = accumulator.apply(result, (T) t);
        }
        this.close();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Terminal
    public <R> R collect(Supplier<R> supplier, BiConsumer<R, ? super T> accumulator, BiConsumer<R, R> combiner) {
        this.runIntermediates();
        // As in reduce, the combiner is never invoked.
        R r = supplier.get();
        for (Object t : container) {
            accumulator.accept(r, (T) t);
        }
        this.close();
        return r;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Terminal
    public <R, A> R collect(Collector<? super T, A, R> collector) {
        this.runIntermediates();
        // Supplier, accumulator and finisher are each used for one sequential pass; the finisher
        // is applied whatever characteristics the collector reports.
        A a = collector.supplier().get();
        for (Object t : container) {
            collector.accumulator().accept(a, (T) t);
        }
        R r = collector.finisher().apply(a);
        this.close();
        return r;
    }

    @Override
    @Terminal
    public Optional<T> min(Comparator<? super T> comparator) {
        this.runIntermediates();
        if (container.length == 0) return Optional.empty();
        // Queues a sort and drains it at once, leaving the array sorted; index 0 is the first of
        // any equal minima because the sort is stable.
        this.sorted(comparator);
        this.runIntermediates();
        Optional<T> ot = Optional.of(this.get(0));
        this.close();
        return ot;
    }

    @Override
    @Terminal
    public Optional<T> max(Comparator<? super T> comparator) {
        this.runIntermediates();
        if (container.length == 0) return Optional.empty();
        this.sorted(comparator);
        this.runIntermediates();
        // The last index after sorting, so among equal maxima the one that came last wins.
        Optional<T> ot = Optional.of(this.get(container.length-1));
        this.close();
        return ot;
    }

    @Override
    @Terminal
    public long count() {
        this.runIntermediates();
        // The length after all pending operations have run.
        long count = container.length;
        this.close();
        return count;
    }

    @Override
    @Terminal
    public boolean anyMatch(Predicate<? super T> predicate) {
        this.runIntermediates();
        // Returns at the first match, so the predicate is not evaluated on later elements.
        for(int i = 0; i < container.length; i++) {
            if (predicate.test(this.get(i))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Terminal
    public boolean allMatch(Predicate<? super T> predicate) {
        this.runIntermediates();
        boolean result = true;
        // Stops at the first false; an empty array gives true.
        for(Object t : container) {
            result &= predicate.test((T) t);
            if (!result) return false;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Terminal
    public boolean noneMatch(Predicate<? super T> predicate) {
        this.runIntermediates();
        boolean result = false;
        // Tests every element even after a match; an empty array gives true.
        for(Object t : container) {
            result |= predicate.test((T) t);
        }
        return !result;
    }

    @Override
    @Terminal
    public Optional<T> findFirst() {
        this.runIntermediates();
        // The element at index 0 after pending operations; an empty array gives Optional.empty.
        if (container.length == 0) return Optional.empty();
        Optional<T> ot = Optional.of(this.get(0));
        this.close();
        return ot;
    }

    @Override
    @Terminal
    public Optional<T> findAny() {
        this.runIntermediates();
        // Delegates to findFirst, so the result is always the first element.
        return this.findFirst();
    }

    /**
     * Marker annotations with no members, used only to tag methods of this class as queuing or
     * draining operations.
     */
    private @interface Intermediate {}
    private @interface Terminal {}
}
