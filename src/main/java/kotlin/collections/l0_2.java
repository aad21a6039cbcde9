/*
 * Static map helpers that forward each call unchanged to n0_2 or o0_2 and add no logic of their
 * own. The class also extends q0_2.
 */
package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

public final class l0_2 extends q0_2 {
    public static Map build(Map map) {
        return n0_2.build(map);
    }

    public static Map createMapBuilder(int i) {
        return n0_2.createMapBuilder(i);
    }

    public static Map emptyMap() {
        return o0_2.emptyMap();
    }

    /**
     * Returns exactly what n0_2 computes for i. No range check happens here.
     */
    public static int mapCapacity(int i) {
        return n0_2.mapCapacity(i);
    }

    public static Map mapOf(Pair... pairs) {
        return o0_2.mapOf(pairs);
    }

    public static Map mutableMapOf(Pair... pairs) {
        return o0_2.mutableMapOf(pairs);
    }

    public static Map toMap(Iterable iterable) {
        return o0_2.toMap(iterable);
    }

    public static Map toMutableMap(Map map) {
        return o0_2.toMutableMap(map);
    }

    /**
     * The three toMap overloads differ only in argument type (Iterable, Map, Pair array), and each
     * one goes to o0_2.
     */
    public static Map toMap(Map map) {
        return o0_2.toMap(map);
    }

    public static Map toMap(Pair[] pairs) {
        return o0_2.toMap(pairs);
    }
}
