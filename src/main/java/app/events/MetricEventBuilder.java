package app.events;

import java.util.HashMap;

import app.metrics.MetricEvent;

/** Builds a {@link MetricEvent}: its values (also read as params) go into the event as they are. */
public final class MetricEventBuilder {
    public final HashMap values;
    public final HashMap params;

    public MetricEventBuilder() {
        this.values = new HashMap();
        this.params = this.values;
    }

    /** Starts from a copy of the event's values. */
    public MetricEventBuilder(MetricEvent event) {
        this.values = new HashMap(event.values);
        this.params = this.values;
    }

    public MetricEventBuilder put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public MetricEvent build() {
        return new MetricEvent(this);
    }
}
