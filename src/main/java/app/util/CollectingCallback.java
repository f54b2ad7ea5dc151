package app.util;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that appends each string it receives to a shared list and returns Unit. Both kinds do
 * the same thing.
 */
public final class CollectingCallback implements Function1 {
    public final int kind;
    public final ArrayList list;

    public CollectingCallback(ArrayList arrayList, int kind) {
        this.kind = kind;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String suffix = (String) obj;
        switch (i) {
            case 0:
                // Throws NullPointerException on a null argument, and the cast above throws
                // ClassCastException on a value that is not a String.
                suffix.getClass();
                this.list.add(suffix);
                return Unit.INSTANCE;
            default:
                suffix.getClass();
                this.list.add(suffix);
                return Unit.INSTANCE;
        }
    }
}
