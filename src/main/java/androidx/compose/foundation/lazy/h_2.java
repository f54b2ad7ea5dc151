/*
 * Holds the result of one lazy-list measure pass: the first visible item and its offset, the
 * visible items, viewport offsets, counts and the scroll that was consumed. Size, alignment lines
 * and placement are passed through to the wrapped result in q. d(...) tries to apply a small
 * scroll by shifting the stored item offsets in place, and reports whether that was possible.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.f0_2;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.a0_2;

import unit.DensityInfo;

public final class h_2 implements f0_2 {
    public final i a;
    public int b;
    public boolean c;
    public float d;
    public final float e;
    public final boolean f;
    public final a0_2 g;
    public final DensityInfo h;
    public final long i;
    public final List j;
    public final int k;
    public final int l;
    public final int m;
    public final Orientation n;
    public final int o;
    public final int p;
    public final f0_2 q;

    public h_2(i firstVisibleItem, int firstVisibleItemOffset, boolean canScrollForward, float consumedScroll,
            f0_2 measureResult, float scrollBackAmount, boolean remeasureNeeded, a0_2 coroutineScope,
            DensityInfo density, long childConstraints, List visibleItems, int startOffset, int endOffset,
            int totalItemsCount, Orientation orientation, int afterContentPadding, int itemSpacing) {
        this.a = firstVisibleItem;
        b = firstVisibleItemOffset;
        this.c = canScrollForward;
        this.d = consumedScroll;
        this.e = scrollBackAmount;
        this.f = remeasureNeeded;
        this.g = coroutineScope;
        h = density;
        i = childConstraints;
        this.j = visibleItems;
        this.k = startOffset;
        this.l = endOffset;
        this.m = totalItemsCount;
        n = orientation;
        this.o = afterContentPadding;
        this.p = itemSpacing;
        this.q = measureResult;
    }

    /**
     * The delegating members pass each call to q unchanged, so width, height and placement are
     * those of the wrapped measure result.
     */
    @Override
    public final Map a() {
        return q.a();
    }

    @Override
    public final Function1 b() {
        return q.b();
    }

    @Override
    public final void c() {
        q.c();
    }

    @Override
    public final int getWidth() {
        return q.getWidth();
    }

    @Override
    public final int getHeight() {
        return q.getHeight();
    }

    // Shifts the visible items by delta without a new measure pass when they stay inside the viewport
    public final boolean d(int delta, boolean updateAnimations) {
        // The shift is refused (false, with every field untouched) when a remeasure is flagged,
        // there are no items, there is no first item, the offset would leave the first item,
        // either edge item has q set, or an edge would uncover the viewport.
        if (!f) {
            List items = this.j;
            if (!items.isEmpty()) {
                i anchor = this.a;
                if (anchor != null) {
                    int anchorSize = anchor.o;
                    // The first item must stay first: with b = 15 and an anchor size of 40, delta
                    // 10 gives 5 and passes, while delta 20 gives -5 and fails.
                    int newOffset = b - delta;
                    if (newOffset >= 0 && newOffset < anchorSize) {
                        i first = (i) CollectionsKt.first(items);
                        i last = (i) CollectionsKt.last(items);
                        if (!first.q && !last.q) {
                            int firstOffset = first.m;
                            int endOffset = this.l;
                            int startOffset = this.k;
                            // Each edge item must still cross its viewport edge after the shift.
                            // For delta 10 with start 0, first.m -30, end 500 and last.m 480,
                            // min(30, 20) = 20 > 10 passes. For delta -10 with first.m -30 and
                            // first.o 50, the first item still reaches 20 past the start.
                            if (delta < 0
                                    ? Math.min(firstOffset + first.o - startOffset, last.m + last.o - endOffset) > -delta
                                    : Math.min(startOffset - firstOffset, endOffset - last.m) > delta) {
                                // The offset into the first item moves opposite to the items,
                                // which move by +delta below.
                                b -= delta;
                                int size = items.size();
                                for (int index = 0; index < size; index++) {
                                    i item = (i) items.get(index);
                                    int[] offsets = item.s;
                                    boolean vertical = item.c;
                                    if (!item.q) {
                                        item.m += delta;
                                        int length = offsets.length;
                                        for (int slot = 0; slot < length; slot++) {
                                            // Offsets are stored as pairs; only the coordinate along the item's axis moves
                                            if (vertical && slot % 2 == 1 || !vertical && slot % 2 == 0) {
                                                offsets[slot] += delta;
                                            }
                                        }
                                        if (updateAnimations) {
                                            int placeableCount = item.b.size();
                                            for (int placeable = 0; placeable < placeableCount; placeable++) {
                                                androidx.compose.foundation.lazy.layout.n_2 animator = item.l;
                                                Object key = item.j;
                                                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(animator.a.e(key));
                                            }
                                        }
                                    }
                                }
                                d = delta;
                                // A positive shift marks forward scrolling as possible; this
                                // method never clears the flag.
                                if (!this.c && delta > 0) {
                                    this.c = true;
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
