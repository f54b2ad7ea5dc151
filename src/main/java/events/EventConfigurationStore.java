package events;

import app.delegate.TaggedDelegate;

/**
 * The event configuration of the last init response, read through its holder.
 */
public final class EventConfigurationStore {

    public final TaggedDelegate holder;

    public EventConfigurationStore(TaggedDelegate holder) {
        this.holder = holder;
    }
}
