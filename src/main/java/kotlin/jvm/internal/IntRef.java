/*
 * A mutable boxed int whose text form is just its current element.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
