package ru.fp.sdk.corext

/** Builds a new [AppScope] on each call. */
internal class DefaultSessionFactory : () -> AppScope {
    /**
     * Each call builds a new AppScope; no instance is reused.
     */
    override fun invoke(): AppScope = AppScope()

    companion object {
        // The factory is shared, but every invoke still returns a new scope.
        val instance: () -> AppScope = DefaultSessionFactory()
    }
}
