/*
 * Captures an index and applies it to the call's argument through a helper chosen by kind.
 */
package app.dispatch3;

import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.cf3;
import yads.jz0;
import yads.kf3;

public final class IndexedDispatchFunction implements Function1 {
    public final int kind;
    public final int index;

    public IndexedDispatchFunction(final int index, final int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o) {
        // Kind 0 expects a List and kind 1 a cf3. Any other kind unboxes the argument as Integer
        // and then always throws IndexOutOfBoundsException, so with index 5 the message ends "at
        // index 5.".
        switch (this.kind) {
            case 0: {
                return jz0.a(this.index, (List) o);
            }
            case 1: {
                return kf3.a(this.index, (cf3) o);
            }
            default: {
                ((Integer) o).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + '.');
            }
        }
    }
}
