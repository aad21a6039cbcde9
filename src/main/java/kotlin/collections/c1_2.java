/*
 * Declares a final class with no fields or methods of its own.
 */
package kotlin.collections;

public final class c1_2 {
}
