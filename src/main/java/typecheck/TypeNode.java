/*
 * An immutable link that pairs a type with the next node; because next is final, a chain can only
 * grow by adding new nodes at its head.
 */
package typecheck;

import types.KotlinTypeMarker;

public final class TypeNode {
    public final TypeNode next;
    public final KotlinTypeMarker type;

    public TypeNode(KotlinTypeMarker type, TypeNode next) {
        this.type = type;
        this.next = next;
    }
}
