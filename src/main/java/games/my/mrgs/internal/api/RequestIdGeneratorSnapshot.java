/*
 * Freezes a RequestIdGenerator's start, step, counter and prefix option into final fields, and
 * exposes its interceptor list read-only.
 */
package games.my.mrgs.internal.api;

import common.ClientOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestIdGeneratorSnapshot {
    public final int start;
    public final int step;
    public final int counter;
    public final ClientOption prefix;
    public final List interceptors;

    public RequestIdGeneratorSnapshot(RequestIdGenerator requestIdGenerator) {
        this.start = requestIdGenerator.start;
        this.step = requestIdGenerator.step;
        this.counter = requestIdGenerator.counter;
        this.prefix = (ClientOption) requestIdGenerator.prefix;
        // Both casts need a generator made by the no-argument constructor. unmodifiableList is a
        // view, not a copy, so interceptors added to the generator later still show here.
        this.interceptors = Collections.unmodifiableList((ArrayList) requestIdGenerator.value);
    }
}
