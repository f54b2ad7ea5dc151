package app.spay

/** A text shown as it is. */
data class DateText(@JvmField val a: CharSequence) : SpayResult
