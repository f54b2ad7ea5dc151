/*
 * Wraps one int as a Serializable so it can be stored.
 */
package fingerprint.collect;

import java.io.Serializable;

/**
 * A stored hash value.
 */
public final class TaskRunner implements Serializable {
    public final int value;

    public TaskRunner(int value) {
        this.value = value;
    }
}
