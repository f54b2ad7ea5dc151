package app.spay

data class Resource(val resId: Int, val args: List<Any?>) : SpayResult
