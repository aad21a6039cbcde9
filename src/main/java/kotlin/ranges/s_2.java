/*
 * Static range helpers that forward every call to the superclass u_2. They cover coercing int,
 * long, float and double values against bounds, and building j_2 and l_2 objects from int
 * endpoints. No method adds checks of its own, so the result for reversed bounds or a zero step is
 * whatever u_2 returns or throws.
 */
package kotlin.ranges;

public final class s_2 extends u_2 {
    public static float coerceAtLeast(float value, float minimumValue) {
        return u_2.coerceAtLeast(value, minimumValue);
    }

    public static double coerceAtMost(double value, double maximumValue) {
        return u_2.coerceAtMost(value, maximumValue);
    }

    /**
     * There is one overload per primitive type. Java overload resolution therefore sends
     * coerceIn(5, 0, 3) to the int version, not the long or double one.
     */
    public static double coerceIn(double value, double minimumValue, double maximumValue) {
        return u_2.coerceIn(value, minimumValue, maximumValue);
    }

    /**
     * downTo and step return j_2 values, while until returns an l_2. step takes an existing j_2
     * together with an int step.
     */
    public static j_2 downTo(int from, int to) {
        return u_2.downTo(from, to);
    }

    public static j_2 step(j_2 progression, int step) {
        return u_2.step(progression, step);
    }

    public static l_2 until(int from, int to) {
        return u_2.until(from, to);
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return u_2.coerceAtLeast(value, minimumValue);
    }

    public static float coerceAtMost(float value, float maximumValue) {
        return u_2.coerceAtMost(value, maximumValue);
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return u_2.coerceIn(value, minimumValue, maximumValue);
    }

    public static long coerceAtLeast(long value, long minimumValue) {
        return u_2.coerceAtLeast(value, minimumValue);
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return u_2.coerceAtMost(value, maximumValue);
    }

    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        return u_2.coerceIn(value, minimumValue, maximumValue);
    }

    public static long coerceAtMost(long value, long maximumValue) {
        return u_2.coerceAtMost(value, maximumValue);
    }

    /**
     * This overload takes its bounds from a g_2 object rather than from two long arguments.
     */
    public static long coerceIn(long value, g_2 range) {
        return u_2.coerceIn(value, range);
    }
}
