/*
 * Builds a new RuntimeComponents on each get by asking every provider for its current object, with
 * the JobDispatcher coming from a ProviderFactory. The constructor takes its arguments in the same
 * order as RuntimeComponents, so the write and read database providers must keep that order.
 */
package app.runtime.transport;

import clock.Clock;

import di.Provider;

import di.ScopedProviderBinding;

import java.util.concurrent.Executor;

import persistence.EventDatabase;

import scheduling.JobDispatcher;

public final class RuntimeComponentsFactory implements ScopedProviderBinding {
    public final Provider clockProvider;
    public final ProviderFactory factory;
    public final Provider executorProvider;
    public final Provider readDatabaseProvider;
    public final Provider writeDatabaseProvider;

    public RuntimeComponentsFactory(Provider executorProvider, Provider clockProvider, ProviderFactory providerFactory, Provider writeDatabaseProvider, Provider readDatabaseProvider) {
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.factory = providerFactory;
        this.writeDatabaseProvider = writeDatabaseProvider;
        this.readDatabaseProvider = readDatabaseProvider;
    }

    @Override
    public final Object get() {
        // factory's result is cast to JobDispatcher, so it must be a kind-0 ProviderFactory.
        return new RuntimeComponents((Executor) this.executorProvider.get(), (Clock) this.clockProvider.get(), (JobDispatcher) this.factory.get(), (EventDatabase) this.writeDatabaseProvider.get(), (EventDatabase) this.readDatabaseProvider.get());
    }
}
