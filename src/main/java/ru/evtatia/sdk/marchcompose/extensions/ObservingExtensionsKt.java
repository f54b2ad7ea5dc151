/*
 * Bridges two kinds of sources into Compose calls. observe reads the current lifecycle owner from
 * the composition locals and starts an effect that carries the owner, the channel and the block.
 * observeFlowAsUiState builds a mediator live data whose value is the flow's live data passed
 * through transform. It builds it only when the composer hands back the h_2.a marker, and stores
 * it with a0 so later calls reuse it. It then gives that mediator and the initial value to b_2.a
 * and returns the resulting state. Every argument is null-checked first, so a null one fails
 * before any composer call.
 */
package ru.evtatia.sdk.marchcompose.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.livedata.b_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.l1_2;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.p_2;
import kotlinx.coroutines.flow.h_2;

import fingerprint.collect.PipelineFunctions;
import o.Source;
import o.SourceList;

public abstract class ObservingExtensionsKt {
    public static final void observe(p_2 channel, Function2 block, Composer composer, int i) {
        // getClass on a null reference throws NullPointerException, so these two lines reject a
        // null channel or block before the composer is touched.
        channel.getClass();
        block.getClass();
        l_2 composerImpl = (l_2) composer;
        composerImpl.S(50099747);
        e0_2 lifecycleOwner = (e0_2) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        // The effect's key argument is the constant Unit.a, while the owner, channel and block
        // travel inside the lambda object.
        n_2.f(composerImpl, Unit.a, new ObservingExtensionsKt$observe$1(lifecycleOwner, channel, block, null));
        i1_2 scope = composerImpl.r();
        // Only a non-null scope from r() receives the callback holding the same channel, block and
        // i; with null nothing is stored.
        if (scope != null) {
            scope.d = new ObservingExtensionsKt$observe$2(channel, block, i);
        }
    }

    public static final y0_2 observeFlowAsUiState(h_2 flow, Object initial, Function1 transform, Composer composer, int i) {
        flow.getClass();
        initial.getClass();
        transform.getClass();
        l_2 composerImpl = (l_2) composer;
        composerImpl.R(827476079);
        composerImpl.R(15749923);
        Object remembered = composerImpl.G();
        // Everything up to a0 runs only when the composer returns the h_2.a marker, so the flow is
        // wrapped and the source recorded once per stored mediator.
        if (remembered == androidx.compose.runtime.h_2.a) {
            // Maps the flow's live data through the transform and registers it as a mediator source.
            j_2 flowLiveData = androidx.lifecycle.p_2.a(flow);
            ObservingExtensionsKt$observeFlowAsUiState$1$1 mapper = new ObservingExtensionsKt$observeFlowAsUiState$1$1(transform);
            Object sourceValue = flowLiveData.e;
            Object notSet = n0_2.k;
            Object existing = null;
            q0_2 mediator;
            // The mediator is seeded only when the flow's live data already holds something other
            // than the n0_2.k marker. It then starts from the mapper applied to that value and
            // gets a fresh SourceList; otherwise it is built with no value.
            if (sourceValue != notSet) {
                Object current;
                // The value is read a second time, and if it equals the marker at that point the
                // mapper receives null rather than the marker.
                mediator = new q0_2(mapper.invoke((current = flowLiveData.e) == notSet ? null : current));
                mediator.l = new SourceList();
            } else {
                mediator = new q0_2();
            }
            // The mapper is wrapped by l1_2 with kind 0 and then by m1_2, and p0_2 pairs that
            // observer with flowLiveData; this pair is what the source list records.
            l1_2 mapObserver = new l1_2(0, mediator, mapper);
            m1_2 observer = new m1_2(mapObserver);
            p0_2 source = new p0_2(flowLiveData, observer);
            SourceList sources = mediator.l;
            // The lookup by live data decides between reusing a recorded entry and appending a new
            // one, in which case existing stays null.
            Source entry = sources.get(flowLiveData);
            if (entry != null) {
                existing = entry.value;
            } else {
                // New entries go at the tail of the doubly linked list: an empty list (end null)
                // makes the entry both start and end, otherwise it is linked after the old end and
                // becomes the new end; size is raised first.
                Source newEntry = new Source(flowLiveData, source);
                sources.size++;
                Source last = sources.end;
                if (last == null) {
                    sources.start = newEntry;
                    sources.end = newEntry;
                } else {
                    last.next = newEntry;
                    newEntry.previous = last;
                    sources.end = newEntry;
                }
            }
            p0_2 existingSource = (p0_2) existing;
            // A recorded entry whose observer d differs from this call's observer is a conflict;
            // it is reported through throwIllegalArgument, and null is returned if that call
            // returns.
            if (existingSource != null && existingSource.d != observer) {
                PipelineFunctions.throwIllegalArgument("This source was already added with the different observer");
                return null;
            }
            // flowLiveData.e(source) runs only for a newly appended source and only while
            // mediator.c is above zero; with c at 0 the source sits in the list alone.
            if (existingSource == null && mediator.c > 0) {
                flowLiveData.e(source);
            }
            composerImpl.a0(mediator);
            remembered = mediator;
        }
        n0_2 liveData = (n0_2) remembered;
        // The two p(false) calls match the two R calls made on entry, one after the cached lookup
        // and one after b_2.a.
        composerImpl.p(false);
        // The flags keep bits 4 to 6 of i and set bit 3: for i = 53, 53 & 112 = 48 and 48 | 8 =
        // 56.
        y0_2 state = b_2.a(liveData, initial, composerImpl, (i & 112) | 8);
        composerImpl.p(false);
        return state;
    }
}
