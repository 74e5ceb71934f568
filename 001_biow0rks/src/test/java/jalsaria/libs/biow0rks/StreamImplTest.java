/*
 * Tests StreamImpl, a Stream built from a list or array that queues intermediate operations and
 * runs them only when a terminal operation is called. The first test checks laziness, the order of
 * operations and close handlers, and the second natural-order sorting and skipping past the end.
 */
package jalsaria.libs.biow0rks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class StreamImplTest {

    @Test
    void queuesOperationsUntilTerminal() {
        List<Object> log = new ArrayList<>();
        Stream<Integer> stream = new StreamImpl<>(List.of(5, 3, 8, 3, 1, 9, 4))
                .onClose(() -> log.add("closed"))
                .onClose(() -> log.add("closed again"))
                .peek(log::add)
                .filter(i -> i != 9)
                .distinct()
                .sorted(Comparator.reverseOrder())
                .skip(1)
                .limit(3);
        // Nothing has run yet: peek has logged no value before the terminal collect.
        assertTrue(log.isEmpty());
        // From 5,3,8,3,1,9,4: filter drops 9, distinct gives 5,3,8,1,4, reverse sort gives
        // 8,5,4,3,1, and skip 1 with limit 3 leaves 5,4,3. peek sees every source item in order,
        // then both close handlers run in the order they were added.
        List<String> result = stream.map(i -> "n" + i).collect(Collectors.toList());
        assertEquals(List.of("n5", "n4", "n3"), result);
        assertEquals(List.of(5, 3, 8, 3, 1, 9, 4, "closed", "closed again"), log);

        assertEquals(10, new StreamImpl<>(new Integer[] { 1, 2, 3, 4 }).reduce(0, Integer::sum));
        assertEquals(List.of(1, 1, 2, 2), new StreamImpl<>(List.of(1, 2)).flatMap(i -> Stream.of(i, i)).collect(Collectors.toList()));
        assertEquals(4, new StreamImpl<>(List.of(4, 1, 3)).max(Comparator.naturalOrder()).get());
        assertTrue(new StreamImpl<>(List.of(1, 2)).anyMatch(i -> i == 2));
        assertFalse(new StreamImpl<>(List.of(1, 2)).allMatch(i -> i == 2));
        // distinct keeps a single null and keeps items in first-seen order.
        assertArrayEquals(new Object[] { null, 1 }, new StreamImpl<>(Arrays.asList(null, 1, null)).distinct().toArray());
    }

    @Test
    void sortedUsesNaturalOrderAndSkipPastTheEndIsEmpty() {
        assertArrayEquals(new Object[] { 1, 2, 3 }, new StreamImpl<>(List.of(3, 1, 2)).sorted().toArray());
        assertEquals(0, new StreamImpl<>(List.of(3, 1, 2)).skip(5).count());
    }
}
