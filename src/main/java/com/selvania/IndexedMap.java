/*
 * A concrete IndexedMapBase with nothing added; IndexedMapIterator walks its values.
 */
package com.selvania;

public class IndexedMap extends IndexedMapBase {
}
