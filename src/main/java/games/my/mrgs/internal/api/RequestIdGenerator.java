package games.my.mrgs.internal.api;

import checks.Preconditions;

import common.ClientOption;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Yields ids as "<prefix>/<counter>" or just "<counter>". Integer.MIN_VALUE marks both "no prefix"
 * and "no id generated yet", so neither can be a real value.
 */
public final class RequestIdGenerator {
    public final Object prefix;
    // As the SDK's HTTP client builder: start, step and counter are the connect, read and write
    // timeouts in ms, value the interceptors and prefix the call dispatcher.
    public int start;
    public int step;
    public int counter;
    public Serializable value;

    /**
     * The no-argument form keeps interceptors in value and a ClientOption in prefix; counter
     * starts at 0, not the "not generated" marker.
     */
    public RequestIdGenerator() {
        value = new ArrayList<>();
        start = 10000;
        step = 10000;
        counter = 0;
        prefix = new ClientOption(18);
    }

    public RequestIdGenerator(int start, int step) {
        this(Integer.MIN_VALUE, start, step);
    }

    public RequestIdGenerator(int prefixValue, int start, int step) {
        // prefixValue 7 gives the prefix "7/"; Integer.MIN_VALUE gives an empty prefix.
        prefix = prefixValue != Integer.MIN_VALUE ? prefixValue + "/" : "";
        this.start = start;
        this.step = step;
        counter = Integer.MIN_VALUE;
        value = "";
    }

    public void addInterceptor(Interceptor2 interceptor) {
        ((ArrayList) value).add(interceptor);
    }

    /**
     * With prefix "7/", start 10000 and step 10000, the ids are "7/10000", then "7/20000".
     */
    public void generateNewId() {
        int current = this.counter;
        // The first id is the start value, every following one advances by the step.
        this.counter = current == Integer.MIN_VALUE ? this.start : current + this.step;
        this.value = ((String) this.prefix) + this.counter;
    }

    /**
     * Throws only while counter still holds the "not generated" marker.
     */
    public void checkIdGenerated() {
        if (this.counter != Integer.MIN_VALUE) {
            return;
        }
        Preconditions.throwIllegalState("generateNewId() must be called before retrieving ids.");
    }
}
