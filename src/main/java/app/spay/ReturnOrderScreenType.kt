package app.spay

/**
 * Defaults to DefaultTrigger.Default. Being private, the mode shows only through equality and
 * toString.
 */
data class ReturnOrderScreenType(
  private val orderScreenMode: Marker = DefaultTrigger.INSTANCE
) : SpayTag
