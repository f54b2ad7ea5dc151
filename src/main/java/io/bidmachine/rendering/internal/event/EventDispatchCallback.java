/*
 * Acts as a Kotlin one-argument function that receives a filtered list of event items. It sends
 * that list to EventDispatcher.dispatchSequence together with the dispatcher, event type and
 * callback list fixed at construction.
 */
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.model.EventItem;
import io.bidmachine.rendering.model.EventType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDispatchCallback implements Function1<List<? extends EventItem>, Unit> {

    public final EventDispatcher dispatcher;
    public final EventType eventType;
    public final List<EventItem> defaultList;
    public final List callbackList;

    public EventDispatchCallback(
            EventDispatcher dispatcher,
            EventType eventType,
            List<? extends EventItem> defaultList,
            List callbackList
    ) {
        this.dispatcher = dispatcher;
        this.eventType = eventType;
        this.defaultList = (List<EventItem>) defaultList;
        this.callbackList = callbackList;
    }

    @Override
    public Unit invoke(List<? extends EventItem> filteredList) {
        // A null argument means no filtered list was given, so defaultList is dispatched instead;
        // an empty but non-null list is passed through unchanged.
        if (filteredList == null) {
            filteredList = defaultList;
        }
        EventDispatcher.dispatchSequence(dispatcher, eventType, filteredList, callbackList);
        return Unit.INSTANCE;
    }
}
