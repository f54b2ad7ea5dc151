package app.spay

/** Thrown when a screen's view binding is read while it does not exist. */
object BindingErrors {
    val notInitialized: Throwable get() = IllegalStateException("View binding is not initialized")
    val notAttached: Throwable get() = IllegalStateException("View binding is not attached")
}
