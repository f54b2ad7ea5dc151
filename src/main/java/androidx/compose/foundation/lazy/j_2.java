/*
 * Serves two roles over five shared fields. As MRGSCOPPAParameters it keeps a restrict flag in a
 * and file names in b to e through plain getters and setters. The other methods cast the same
 * fields to other types: b() cancels pointer input, c(...) records a scroll index and offset, and
 * a(...) hit-tests and dispatches a pointer event. In that role a is a busy flag that a(...) sets
 * while it runs. Each method casts to the type it needs, so an instance works only in the role its
 * fields were filled for.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.u_2;
import androidx.compose.foundation.text.selection.r_2;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.ui.node.b0_2;
import androidx.compose.ui.node.p_2;
import androidx.compose.ui.node.y_2;
import androidx.compose.ui.platform.AndroidComposeView;

import app.dispatch3.ThrowingPredicate;

import games.my.mrgs.coppa.MRGSCOPPAParameters;

import geometry.PackedOffsets;

import app.holder.MultiRoleHolder;
import holder.NodeTreeRoot;

import input.PointerDispatcher;

import kotlin.ranges.IntRange;

import pointer.EventConverter;

import app.ranges.RangeUtils;

public final class j_2 implements MRGSCOPPAParameters {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    @Override
    public String getEmailFile() {
        return (String) c;
    }

    @Override
    public boolean isRestrictEnabled() {
        return a;
    }

    @Override
    public String getCheckFile() {
        return (String) d;
    }

    @Override
    public void setBirthdayFile(String birthdayFile) {
        this.b = birthdayFile;
    }

    @Override
    public String getBirthdayFile() {
        return (String) b;
    }

    @Override
    public void setRestrictFile(String restrictFile) {
        this.e = restrictFile;
    }

    @Override
    public String getRestrictFile() {
        return (String) e;
    }

    @Override
    public void setRestrictEnabled(boolean restrictEnabled) {
        this.a = restrictEnabled;
    }

    @Override
    public void setCheckFile(String checkFile) {
        this.d = checkFile;
    }

    public void b() {
        // Cancelling is skipped while a(...) is dispatching, because a is true for the whole of
        // that call.
        if (!a) {
            ((androidx.collection.n_2) ((EventConverter) this.d).pointers).a();
            PointerDispatcher dispatcher = (PointerDispatcher) this.c;
            androidx.compose.runtime.collection.d_2 nodes =
                    (androidx.compose.runtime.collection.d_2) ((NodeTreeRoot) dispatcher.root).children;
            int size = nodes.e;
            // The do-while relies on this size check; it calls Q() on each root child and then
            // clears the child list.
            if (size > 0) {
                Object[] content = nodes.c;
                int index = 0;
                do {
                    ((androidx.compose.ui.input.pointer.f_2) content[index]).Q();
                } while (++index < size);
            }
            ((androidx.compose.runtime.collection.d_2) ((NodeTreeRoot) dispatcher.root).children).g();
        }
    }

    public void c(int index, int offset) {
        // The int is widened to float for the comparison; a negative index throws with a message
        // that includes it.
        if (index >= 0.0F) {
            ((ParcelableSnapshotMutableIntState) b).i(index);
            u_2 nearestRange = (u_2) this.e;
            // The window of nearby indices is recomputed only when the index changes.
            if (index != nearestRange.d) {
                nearestRange.d = index;
                // Keep a window of indices around the current position, aligned to slots of 30
                int slotStart = index / 30 * 30;
                // With index 75, slotStart is 60 and the range runs from max(-40, 0) = 0 to 190;
                // with index 250 it runs from 140 to 370.
                IntRange range = RangeUtils.createRange(Math.max(slotStart - 100, 0), slotStart + 130);
                nearestRange.c.setValue(range);
            }
            ((ParcelableSnapshotMutableIntState) c).i(offset);
            return;
        }
        ThrowingPredicate.throwIllegalArgumentWithObject(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.j("Index should be non-negative (", index, ')'));
    }

    public int a(MultiRoleHolder event, AndroidComposeView view, boolean isInBounds) {
        PointerDispatcher dispatcher = (PointerDispatcher) this.c;
        p_2 hitResult = (p_2) this.e;
        // A nested call during dispatch returns 0 at once, so an event is never processed inside
        // another.
        if (this.a) {
            return 0;
        }
        int dispatched;
        int flags;
        done: {
            try {
                // The busy flag is cleared on both the normal and the throwing paths.
                this.a = true;
                r_2 internalEvent = ((EventConverter) d).convert(event, view);
                androidx.collection.n_2 changes = (androidx.collection.n_2) internalEvent.e;
                int count = changes.g();
                int index = 0;
                // This scan sets nonePressed to 1 only when no change has d or h set; otherwise
                // the scan stops at the first change that has either.
                while (true) {
                    int nonePressed;
                    if (index < count) {
                        androidx.compose.ui.input.pointer.n_2 change = (androidx.compose.ui.input.pointer.n_2) changes.h(index);
                        if (!change.d && !change.h) {
                            index++;
                            continue;
                        }
                        nonePressed = 0;
                    } else {
                        nonePressed = 1;
                    }
                    int changeCount = changes.g();
                    for (int position = 0; position < changeCount; position++) {
                        androidx.compose.ui.input.pointer.n_2 change = (androidx.compose.ui.input.pointer.n_2) changes.h(position);
                        // When nonePressed is 1, every change is hit-tested; otherwise only
                        // changes passing l_2.a(change) are.
                        if (nonePressed != 0 || androidx.compose.ui.input.pointer.l_2.a(change)) {
                            boolean isTouch = change.i == 1;
                            b0_2 root = (b0_2) this.b;
                            long pointerPosition = change.c;
                            p_2 hits = (p_2) this.e;
                            y_2 companion = b0_2.L;
                            // hits and hitResult are the same object in e, so clearing it after
                            // addHits leaves it empty for the next pointer.
                            root.x(pointerPosition, hits, isTouch, true);
                            if (!hitResult.isEmpty()) {
                                long pointerId = change.a;
                                dispatcher.addHits(hitResult, androidx.compose.ui.input.pointer.l_2.a(change), pointerId);
                                hitResult.clear();
                            }
                        }
                    }
                    ((NodeTreeRoot) dispatcher.root).update();
                    dispatched = dispatcher.dispatch(internalEvent, isInBounds) ? 1 : 0;
                    // Flag 2 is set only when internalEvent.d is false and some change has a
                    // nonzero l_2.h(change, true) and returns true from b().
                    if (!internalEvent.d) {
                        int total = changes.g();
                        for (int position = 0; position < total; position++) {
                            androidx.compose.ui.input.pointer.n_2 change = (androidx.compose.ui.input.pointer.n_2) changes.h(position);
                            if (!PackedOffsets.areEqual(androidx.compose.ui.input.pointer.l_2.h(change, true), 0L) && change.b()) {
                                flags = 2;
                                break done;
                            }
                        }
                    }
                    flags = 0;
                    break done;
                }
            } catch (Throwable t) {
                this.a = false;
                throw t;
            }
        }
        // The result packs bit 0 for a handled dispatch and bit 1 for flag 2; for example, a
        // dispatched event that also sets flag 2 returns 3.
        int result = dispatched | flags;
        this.a = false;
        return result;
    }

    @Override
    public void setEmailFile(String emailFile) {
        this.c = emailFile;
    }
}
