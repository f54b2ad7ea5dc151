package ru.fp.sdk.corext

/**
 * Singleton callback whose invocation does nothing, so one instance serves every caller.
 */
internal object NoOpAction : () -> Unit {

  override fun invoke() {
  }
}
