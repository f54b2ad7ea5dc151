package androidx.compose.runtime

/** The shrunk name of the payment SDK's screen component: b is the SDK's component that it belongs to. */
class r_2(@JvmField val b: Any)
