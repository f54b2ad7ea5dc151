/*
 * Runs one of several fixed actions on a stored target when the task executes, chosen by an
 * integer code given at construction. run() casts target to the type the chosen code expects and
 * calls one method on it: mute or unmute for volume sources, stop for playback, pause or play for
 * the phone-call repository, release, reset, hide or show, or a visibility refresh for an ad form.
 * Several codes lead to the same action. The caller must pair each code with a target of the
 * matching type, or the cast in run() throws ClassCastException.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdComponent;
import io.bidmachine.rendering.internal.DispatchTask;
import io.bidmachine.rendering.internal.MediaComponent;
import io.bidmachine.rendering.internal.PhoneCallRepository;
import io.bidmachine.rendering.internal.PlaybackControl;
import io.bidmachine.rendering.internal.RenderComponent;
import io.bidmachine.rendering.internal.VolumeEvents;
import io.bidmachine.rendering.internal.VolumeSource;
import io.bidmachine.rendering.internal.adform.AdformComponent;
import io.bidmachine.rendering.utils.ElementHolder;

public final class ActionDispatchRunnable implements DispatchTask {

    // Selects which action run() performs on target.
    public final int kind;
    /**
     * Held as Object and cast only inside run(), so a wrong pairing of target and kind shows up
     * when the task executes, not when it is built.
     */
    public final Object target;

    public ActionDispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 1 to 4 unmute, 5 to 8 stop, 12 to 15 reset, 17 to 20 hide and 21 to 24 show. Codes
        // 0, 25, 26 and every unlisted value, including negatives and anything above 26, mute.
        switch (kind) {
            case 0:
                ((VolumeEvents) (VolumeSource) target).onMute();
                return;
            case 1:
                ((VolumeEvents) (VolumeSource) target).onUnmute();
                return;
            case 2:
                ((VolumeEvents) (VolumeSource) target).onUnmute();
                return;
            case 3:
                ((VolumeEvents) (VolumeSource) target).onUnmute();
                return;
            case 4:
                ((VolumeEvents) (VolumeSource) target).onUnmute();
                return;
            case 5:
                ((PlaybackControl) target).stop();
                return;
            case 6:
                ((PlaybackControl) target).stop();
                return;
            case 7:
                ((PlaybackControl) target).stop();
                return;
            case 8:
                ((PlaybackControl) target).stop();
                return;
            case 9:
                ((PhoneCallRepository) target).pause();
                return;
            case 10:
                ((PhoneCallRepository) target).play();
                return;
            case 11:
                ((MediaComponent) target).release();
                return;
            case 12:
                ((RenderComponent) target).reset();
                return;
            case 13:
                ((RenderComponent) target).reset();
                return;
            case 14:
                ((RenderComponent) target).reset();
                return;
            case 15:
                ((RenderComponent) target).reset();
                return;
            case 16:
                // The target is cast through ElementHolder to AdformComponent. setUp is cleared
                // before setVisible is called, so that call runs with it false and re-applies the
                // component's own current visible value. VisibilityUpdateRunnable's default branch
                // does the same in the other order and sets setUp to true.
                AdformComponent adElement = (AdformComponent) (ElementHolder) target;
                adElement.setUp = false;
                adElement.setVisible(adElement.visible);
                return;
            case 17:
                ((AdComponent) target).hide();
                return;
            case 18:
                ((AdComponent) target).hide();
                return;
            case 19:
                ((AdComponent) target).hide();
                return;
            case 20:
                ((AdComponent) target).hide();
                return;
            case 21:
                ((AdComponent) target).show();
                return;
            case 22:
                ((AdComponent) target).show();
                return;
            case 23:
                ((AdComponent) target).show();
                return;
            case 24:
                ((AdComponent) target).show();
                return;
            case 25:
                ((VolumeEvents) (VolumeSource) target).onMute();
                return;
            case 26:
                ((VolumeEvents) (VolumeSource) target).onMute();
                return;
            // Any kind outside the listed cases lands here, so an unknown code mutes instead of
            // failing.
            default:
                ((VolumeEvents) (VolumeSource) target).onMute();
        }
    }
}
