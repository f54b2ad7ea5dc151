/*
 * A predicate that returns true when the given String is not contained in the collection returned
 * by the host's c(). Both kind branches run the identical test, so kind never changes the result.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public final class StringAbsentPredicate implements Function1 {
    public final int kind;
    public final y2.o_2 host;

    public StringAbsentPredicate(y2.o_2 destination, int i) {
        this.kind = i;
        this.host = destination;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean contains;
        switch (this.kind) {
            case 0:
                String searchedDestination = (String) obj;
                // A null argument throws NullPointerException here, before the lookup.
                searchedDestination.getClass();
                contains = this.host.c().contains(searchedDestination);
                break;
            default:
                String searchedDestination2 = (String) obj;
                searchedDestination2.getClass();
                contains = this.host.c().contains(searchedDestination2);
                break;
        }
        return Boolean.valueOf(!contains);
    }
}
