package app.spay

/** Metric actions of the merchant-facing calls. */
enum class ToolAction(private val value: String) : ToolValued {
    MACPay("MACPay");

    override fun getValue(): String = value
}
