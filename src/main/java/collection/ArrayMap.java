package collection;

import java.util.HashMap;

/**
 * The map that TransitionManager keeps its running transitions in, by scene root.
 */
public class ArrayMap<K, V> extends HashMap<K, V> {
}
