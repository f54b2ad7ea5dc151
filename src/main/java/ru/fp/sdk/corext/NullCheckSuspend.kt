package ru.fp.sdk.corext

internal class NullCheckSuspend(private val value: SessionToken4?) {

  /**
   * True only when no token was supplied. Any existing token yields false.
   */
  internal fun check(): Boolean {
    return this.value == null
  }
}
