package app.spay

/** The action type of a metric event. */
enum class EventCategory(private val value: String) : ToolValued {
    LC("LC"), LCE("LCE"), LCS("LCS"), MAC("MAC"), SC("SC"), TOUCH("Touch");

    override fun getValue(): String = value
}
