/*
 * Writes each event's name to the debug log under the tag of the AdStateMachine it was built with.
 */
package io.bidmachine.rendering.internal.state;

import io.bidmachine.rendering.internal.DebugLog;

public final class LoggingEventListener implements AdEventListener {
    public final AdStateMachine state;

    public LoggingEventListener(AdStateMachine state) {
        this.state = state;
    }

    @Override
    public final void onEvent(AdStateMachine state, AdEvent event) {
        // The tag comes from the stored state, not the state argument, so events are logged under
        // the constructing machine's tag.
        DebugLog.log(this.state.logger, "Event: " + event, false);
    }
}
