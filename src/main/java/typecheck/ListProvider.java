/*
 * A Function0 that returns the list given at construction; for kind 0, 1 or any other value it
 * returns that same list object, not a copy.
 */
package typecheck;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListProvider implements Function0 {
    public final int kind;
    public final ArrayList list;

    public ListProvider(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.list;
            case 1:
                return this.list;
            default:
                return this.list;
        }
    }
}
