/*
 * Exposes the contentEquals and contentToString helpers of UArraysKt___UArraysKt as static methods
 * that pass their arguments straight through. The arrays arrive as plain short, int, byte and long
 * arrays, and the suffixed method names tell the overloads apart.
 */
package kotlin.collections.unsigned;

public final class a_2 extends UArraysKt___UArraysKt {
    /**
     * The superclass method alone decides whether the two arrays are equal, including what happens
     * when either one is null.
     */
    public static boolean contentEquals_FGO6Aew(short[] array, short[] other) {
        return UArraysKt___UArraysKt.contentEquals_FGO6Aew(array, other);
    }

    public static boolean contentEquals_KJPZfPQ(int[] array, int[] other) {
        return UArraysKt___UArraysKt.contentEquals_KJPZfPQ(array, other);
    }

    public static boolean contentEquals_kV0jMPg(byte[] array, byte[] other) {
        return UArraysKt___UArraysKt.contentEquals_kV0jMPg(array, other);
    }

    public static boolean contentEquals_lec5QzE(long[] array, long[] other) {
        return UArraysKt___UArraysKt.contentEquals_lec5QzE(array, other);
    }

    /**
     * String forms also come straight from the superclass, with one method for each element width.
     */
    public static String contentToString_2csIQuQ(byte[] array) {
        return UArraysKt___UArraysKt.contentToString_2csIQuQ(array);
    }

    public static String contentToString_XUkPCBk(int[] array) {
        return UArraysKt___UArraysKt.contentToString_XUkPCBk(array);
    }

    public static String contentToString_d_6D3K8(short[] array) {
        return UArraysKt___UArraysKt.contentToString_d_6D3K8(array);
    }

    public static String contentToString_uLth9ew(long[] array) {
        return UArraysKt___UArraysKt.contentToString_uLth9ew(array);
    }
}
