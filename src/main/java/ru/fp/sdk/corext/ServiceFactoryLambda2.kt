/*
 * Builds a StorageAdapter from the owner's state and event bus. The event bus value is cast to
 * SessionViewModel, and the cast fails if it holds anything else.
 */
package ru.fp.sdk.corext

class ServiceFactoryLambda2(private val owner: AppComponent) : () -> Any {
    override fun invoke(): Any {
        return StorageAdapter(
            appState = owner.state,
            sessionEventBus = owner.eventBus.value as SessionViewModel
        ) as Any
    }
}
