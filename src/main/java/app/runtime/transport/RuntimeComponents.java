/*
 * Immutable holder for the parts that store and schedule events: an executor, a clock, the job
 * dispatcher, and separate write and read event databases. DispatchTask.execute writes through
 * writeDatabase and then schedules through eventStore.
 */
package app.runtime.transport;

import clock.Clock;

import core.TransportEngine;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import persistence.EventDatabase;

import scheduling.JobDispatcher;

public final class RuntimeComponents {
    /**
     * Logs under the TransportEngine class name, not this class's.
     */
    public static final Logger logger = Logger.getLogger(TransportEngine.class.getName());
    public final Clock clock;
    public final Executor executor;
    public final JobDispatcher eventStore;
    public final EventDatabase readDatabase;
    public final EventDatabase writeDatabase;

    public RuntimeComponents(Executor executor, Clock clock, JobDispatcher eventStore, EventDatabase writeDatabase, EventDatabase readDatabase) {
        this.executor = executor;
        this.clock = clock;
        this.eventStore = eventStore;
        this.writeDatabase = writeDatabase;
        this.readDatabase = readDatabase;
    }
}
