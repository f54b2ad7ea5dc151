/*
 * A predicate over back-stack entries that returns true when the entry's d.a value is not a key in
 * the owning TaskRunner's entryMap. Both kind branches run the identical check, so kind never
 * changes the result.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public final class KeyAbsentPredicate implements Function1 {
    public final int kind;
    public final TaskRunner owner;

    public KeyAbsentPredicate(TaskRunner taskRunner, int i) {
        this.kind = i;
        this.owner = taskRunner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean containsKey;
        switch (this.kind) {
            case 0:
                y2.q_2 backStackEntry = (y2.q_2) obj;
                // getClass() makes a null entry throw NullPointerException before the map lookup.
                backStackEntry.getClass();
                containsKey = this.owner.entryMap.containsKey(backStackEntry.d.a);
                break;
            default:
                y2.q_2 backStackEntry2 = (y2.q_2) obj;
                backStackEntry2.getClass();
                containsKey = this.owner.entryMap.containsKey(backStackEntry2.d.a);
                break;
        }
        return Boolean.valueOf(!containsKey);
    }
}
