/*
 * Pairs a resource id with a list of arguments as a SpayResult.
 */
package app.spay

data class Resource(@JvmField val resId: Int, @JvmField val args: List<Any?>) : SpayResult
