/*
 * Iterates over the nodes collection of a DestinationGroup by index, keeping the last returned
 * index in position, which starts at -1. next() moves position forward and allows one remove().
 * remove() clears the entry's e field and writes the shared marker o_2.c into its array slot. It
 * then sets the collection's c flag, steps position back and blocks removal again until the next
 * call to next().
 */
package app.bridge;

import androidx.collection.m0_2;

import app.dispatch3.ThrowingAdapter;

import fingerprint.collect.PipelineFunctions;

import java.util.Iterator;

public final class BackStackIterator implements Iterator, wf.a_2 {
    public boolean canRemove;
    public final DestinationGroup holder;
    public int position = -1;

    public BackStackIterator(DestinationGroup group) {
        this.holder = group;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position + 1 < ((m0_2) this.holder.nodes).f();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            m0_2 list = (m0_2) this.holder.nodes;
            int nextIndex = this.position + 1;
            this.position = nextIndex;
            return (y2.q_2) list.g(nextIndex);
        }
        ThrowingAdapter.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal is allowed only once per next(). Calling remove() before next(), or twice in a
        // row, falls through to throwIllegalState.
        if (this.canRemove) {
            m0_2 list = (m0_2) this.holder.nodes;
            ((y2.q_2) list.g(this.position)).e = null;
            int i = this.position;
            Object[] objArr = list.e;
            Object obj = objArr[i];
            Object obj2 = androidx.collection.o_2.c;
            if (obj != obj2) {
                objArr[i] = obj2;
                list.c = true;
            }
            // Stepping back keeps the cursor aligned with the slot just handled. For example,
            // after removing index 3, position becomes 2, so the following next() reads index 3
            // again.
            this.position--;
            this.canRemove = false;
            return;
        }
        PipelineFunctions.throwIllegalState("You must call next() before you can remove an element");
    }
}
