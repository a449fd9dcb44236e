package com.selvania;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueCollectionTest {
    private static ListCollectionAdapter of(String... values) {
        IndexedMap map = new IndexedMap();
        for (String v : values) {
            map.put(map.count, v);
        }
        return new ListCollectionAdapter(map);
    }

    @Test
    public void removalsShiftAndWriteThrough() {
        ListCollectionAdapter r = of("a", "b", "b", "c");
        assertTrue(r.removeAll(List.of("b")));
        assertFalse(r.removeAll(List.of("z")));
        assertArrayEquals(new Object[] {"a", "c"}, r.toArray());
        ListCollectionAdapter c = of("a", "b", "c", "d");
        assertTrue(c.retainAll(List.of("b", "c")));
        assertFalse(c.retainAll(List.of("b", "c")));
        Iterator it = c.iterator();
        assertThrows(IllegalStateException.class, it::remove);
        it.next();
        it.remove();
        assertEquals("c", it.next());
        assertArrayEquals(new Object[] {"c"}, c.toArray());
        assertThrows(UnsupportedOperationException.class, () -> c.add("x"));
        assertThrows(UnsupportedOperationException.class, () -> c.addAll(List.of("x")));
    }

    @Test
    public void toArrayFollowsCollectionContract() {
        ListCollectionAdapter c = of("a", "b");
        Object[] grown = c.toArray(new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new String[] {"a", "b"}, grown);
        String[] big = {"x", "x", "x", "x"};
        assertSame(big, c.toArray(big));
        assertArrayEquals(new String[] {"a", "b", null, "x"}, big);
    }

    @Test
    public void stateKeysEqualByState() {
        StateKey k = new StateKey();
        assertEquals(k, new StateKey());
        assertEquals(k.hashCode(), new StateKey().hashCode());
        assertNotEquals(k, null);
        assertNotEquals(k, new FlagState(false));
    }
}
