/*
 * Turns mute and unmute calls into OnMute and OnUnMute events on the given EventDispatcher. The
 * volume is passed both as a value and as the list built from it by listOfNotNull. The handler
 * reports the dispatcher's name as its own.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.VolumeEvents;
import io.bidmachine.rendering.internal.event.EventDispatcher;
import io.bidmachine.rendering.model.EventType;

import kotlin.collections.b0_2;

public final class VolumeEventHandler extends VolumeEvents {

    public VolumeEventHandler(EventDispatcher eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public void onUnmute(Integer volume) {
        eventDispatcher.dispatch(EventType.OnUnMute, volume, b0_2.listOfNotNull(volume));
    }

    @Override
    public void onMute(Integer volume) {
        eventDispatcher.dispatch(EventType.OnMute, volume, b0_2.listOfNotNull(volume));
    }

    @Override
    public String getName() {
        return eventDispatcher.name;
    }
}
