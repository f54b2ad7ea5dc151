/*
 * Turns event items or groups into EventTask lists and hands them off for execution on the scope
 * held here. dispatch passes a DispatchEventCoroutine with the main dispatcher, while dispatchAll
 * passes an ExecuteTasksCoroutine with the background dispatcher, and both hand off to b0_2.B with
 * the same scope. dispatchSequence and dispatchGroups only build task lists and then call
 * dispatchAll. The first always uses Sequence mode with a no-op completion callback; the second
 * uses the caller's mode and callback.
 */
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.internal.ComponentContext;
import io.bidmachine.rendering.internal.groups.GroupRegistry;
import io.bidmachine.rendering.internal.state.LifecycleScope;
import io.bidmachine.rendering.model.EventItem;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.model.ExecutionMode;
import io.bidmachine.rendering.model.GroupItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.b0_2;

public final class EventDispatcher {

    public final String name;
    public final GroupRegistry group;
    public final EventTrackers registry;
    /**
     * Holds the LifecycleScope passed to the constructor, and every hand-off in this class uses
     * it.
     */
    public final CoroutineScope scope;
    public final ComponentContext dispatcherProvider;
    public final Map handlers;

    public EventDispatcher(
            String name,
            GroupRegistry group,
            EventTrackers registry,
            LifecycleScope scope,
            ComponentContext dispatcherProvider,
            Map handlers
    ) {
        this.name = name;
        this.group = group;
        this.registry = registry;
        this.scope = scope;
        this.dispatcherProvider = dispatcherProvider;
        this.handlers = handlers;
    }

    // region Events dispatch
    public static final void dispatchSequence(
            EventDispatcher dispatcher,
            EventType eventType,
            List items,
            List callbackList
    ) {
        ArrayList taskList = new ArrayList<EventTask>(items.size());
        for (EventItem item : (List<EventItem>) items) {
            taskList.add(new EventTask(dispatcher, item, eventType, callbackList, 0));
        }
        dispatcher.dispatchAll(ExecutionMode.Sequence, taskList, () -> Unit.INSTANCE);
    }

    /**
     * Builds no tasks itself: origin and callbackList go into a DispatchEventCoroutine, which also
     * receives this dispatcher and is handed off together with mainDispatcher().
     */
    public final void dispatch(
            EventType eventType,
            Object origin,
            List callbackList
    ) {
        b0_2.B(
                scope,
                dispatcherProvider.mainDispatcher(),
                null,
                new DispatchEventCoroutine(this, eventType, origin, callbackList, null),
                2
        );
    }
    // endregion

    // region Coroutine dispatch impl
    public final void dispatchAll(
            ExecutionMode executionMode,
            List<EventTask> taskList,
            Function0<Unit> completeCallback
    ) {
        b0_2.B(
                scope,
                dispatcherProvider.backgroundDispatcher(),
                null,
                new ExecuteTasksCoroutine(taskList, executionMode, completeCallback, this, null),
                2
        );
    }
    // endregion

    // region Task execution
    public final void dispatchGroups(
            List<GroupItem> values,
            ExecutionMode executionMode,
            EventType eventType,
            List callbackList,
            Function0<Unit> completeCallback
    ) {
        // Creates one task per group in the given order, each sharing the same event type and
        // callback list.
        ArrayList taskList = new ArrayList<EventTask>(values.size());
        for (GroupItem group : values) {
            EventTask task = new EventTask(this, eventType, group, callbackList);
            taskList.add(task);
        }
        dispatchAll(executionMode, taskList, completeCallback);
    }
    // endregion
}
