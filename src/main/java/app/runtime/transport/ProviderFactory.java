/*
 * Provider whose kind decides what get builds. Kind 0 builds a JobDispatcher from the context, the
 * event database and the schedule config; any other kind builds a TransportEngine from three
 * factories. The three provider fields mean different things for each kind, so the casts in get
 * succeed only when the instance was built with the matching kind and factory types.
 */
package app.runtime.transport;

import android.content.Context;

import app.tasks.ScheduleConfig;
import app.tasks.TaskRunner;
import app.tasks.TaskRunnerFactory;
import app.tasks.TaskSetupFactory;

import core.TransportEngine;

import di.Provider;

import di.ScopedProviderBinding;

import persistence.EventDatabase;

import scheduling.JobDispatcher;

import support.TimeProvider;

import timing.ClockSource;

public final class ProviderFactory implements ScopedProviderBinding {
    public final Provider contextProvider;
    public final Provider databaseProvider;
    public final int kind;
    public final ScopedProviderBinding schedulerFactory;

    public ProviderFactory(Provider contextProvider, Provider databaseProvider, ScopedProviderBinding schedulerFactory, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.schedulerFactory = schedulerFactory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // schedulerFactory must be a kind-0 SchedulerConfigFactory, so that its get
                // returns a ScheduleConfig.
                return new JobDispatcher((Context) this.contextProvider.get(), (EventDatabase) this.databaseProvider.get(), (ScheduleConfig) ((SchedulerConfigFactory) this.schedulerFactory).get(), 8);
            default:
                // Each call creates new clock and time sources and pulls fresh objects from all
                // three factories.
                ClockSource clockSource = new ClockSource(21);
                TimeProvider timeProvider = new TimeProvider(21);
                return new TransportEngine(clockSource, timeProvider, (RuntimeComponents) ((RuntimeComponentsFactory) this.contextProvider).get(), (TaskRunner) ((TaskRunnerFactory) this.databaseProvider).get(), (games.my.mrgs.notifications.internal.a_2) ((TaskSetupFactory) this.schedulerFactory).get());
        }
    }
}
