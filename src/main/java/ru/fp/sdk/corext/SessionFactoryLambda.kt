package ru.fp.sdk.corext

/** Creates an [ActionRunner] from the store's settings, the syncer and the view model. */
class SessionFactoryLambda(
    val store: ConfigStore,
    val syncer: StateSyncer2,
    val viewModel: SessionViewModel,
) : () -> Any {
    /**
     * Each call builds a separate ActionRunner, sharing the same store settings, syncer and view
     * model.
     */
    override fun invoke(): Any = ActionRunner(store.settings, syncer, viewModel)
}
