/*
 * Static set helpers, each forwarding to y0_2, z0_2 or the superclass a1_2 with the same arguments
 * and returning that result unchanged.
 */
package kotlin.collections;

import java.util.Set;

public final class x0_2 extends a1_2 {
    public static Set build(Set set) {
        return y0_2.build(set);
    }

    public static Set createSetBuilder() {
        return y0_2.createSetBuilder();
    }

    public static Set emptySet() {
        return z0_2.emptySet();
    }

    /**
     * plus is inherited from a1_2 and is called here explicitly under the same signature.
     */
    public static Set plus(Set set, Iterable iterable) {
        return a1_2.plus(set, iterable);
    }

    public static Set setOf(Object element) {
        return y0_2.setOf(element);
    }

    public static Set createSetBuilder(int i) {
        return y0_2.createSetBuilder(i);
    }

    /**
     * The single-element setOf goes to y0_2, while this varargs one goes to z0_2.
     */
    public static Set setOf(Object... elements) {
        return z0_2.setOf(elements);
    }
}
