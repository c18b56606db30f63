/*
 * Callback that receives two values of the same type together.
 */
package dmt.av.video;

public interface PairConsumer<T> {
    void accept(T t, T t2);
}
