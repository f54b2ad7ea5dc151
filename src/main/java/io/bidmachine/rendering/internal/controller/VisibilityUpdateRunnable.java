/*
 * Either sets the enabled state of a VolumeEvents target or applies a visibility flag to an
 * AdformComponent, depending on kind. Kind 0 stores flag as enabled, fires onUnmute or onMute to
 * match, and calls onVolumeChanged only when the stored state actually changed. Every other kind
 * calls setVisible(flag) and then marks the component as set up.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.DispatchTask;
import io.bidmachine.rendering.internal.VolumeEvents;
import io.bidmachine.rendering.internal.adform.AdformComponent;
import io.bidmachine.rendering.utils.ElementHolder;

public final class VisibilityUpdateRunnable implements DispatchTask {

    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Unlike the other dispatch runnables here, kind is the first constructor parameter.
     */
    public VisibilityUpdateRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VolumeEvents volumeEvents = (VolumeEvents) target;
                boolean value = flag;
                // Compared before the assignment. For example, if enabled is already true and flag
                // is true, onUnmute still fires but onVolumeChanged does not.
                boolean volumeChanged = volumeEvents.enabled != value;
                volumeEvents.enabled = value;
                if (value) {
                    volumeEvents.onUnmute();
                } else {
                    volumeEvents.onMute();
                }
                if (volumeChanged) {
                    volumeEvents.onVolumeChanged(value);
                    return;
                }
                return;
            default:
                AdformComponent adformComponent = (AdformComponent) (ElementHolder) target;
                adformComponent.setVisible(flag);
                // setUp is set after setVisible, so the visibility call still sees the previous
                // setUp value.
                adformComponent.setUp = true;
        }
    }

}
