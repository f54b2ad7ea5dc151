/*
 * A lifecycle observer whose reaction to each event is chosen by kind, with target cast to the
 * type that kind expects. Kind 0 pushes the event's derived state into a TaskRunner and into each
 * entry on its back stack. Kind 1 calls d() on a compose view on ON_DESTROY. Kind 3 sets flag c to
 * true on ON_START and to false on ON_STOP. Kind 2 and any other kind forward source and event to
 * static handlers.
 */
package app.bridge;

import androidx.compose.runtime.d2_2;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.r1;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;

import kotlin.collections.CollectionsKt;

import ru.evtatia.sdk.kassa.payments.utils.compose.OnLifecycleEventKt;

import yads.wo4;

public final class LifecycleDispatcher implements c0_2 {
    public final int kind;
    public final Object target;

    public LifecycleDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.c0_2
    public final void onStateChanged(e0_2 source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                TaskRunner taskRunner = (TaskRunner) this.target;
                taskRunner.hostLifecycleState = event.d();
                if (taskRunner.lifecycleOwner != null) {
                    // The loop walks a copy of backStack, so changes made to the list during
                    // updateState() do not disturb it. Entries are touched only once
                    // lifecycleOwner is non-null, but the host state is recorded either way.
                    for (y2.h_2 task : CollectionsKt.toMutableList(taskRunner.backStack)) {
                        EntryStateHolder state = task.j;
                        ((y2.h_2) state.entry).f = event.d();
                        state.hostLifecycleState = event.d();
                        state.updateState();
                    }
                }
                return;
            case 1:
                AbstractComposeView view = (AbstractComposeView) this.target;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    view.d();
                    return;
                }
                return;
            case 2:
                wo4.a((wo4) this.target, source, event);
                return;
            case 3:
                r1 dispatcher = (r1) this.target;
                // Events other than ON_START and ON_STOP leave c unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    dispatcher.c = true;
                    return;
                } else {
                    if (event == Lifecycle.Event.ON_STOP) {
                        dispatcher.c = false;
                        return;
                    }
                    return;
                }
            default:
                OnLifecycleEventKt.c((d2_2) this.target, source, event);
                return;
        }
    }
}
