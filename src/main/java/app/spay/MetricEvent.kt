/*
 * One metric event: action, view and category, plus optional parameters, HTTP code, error code and
 * parsing error.
 */
package app.spay

data class MetricEvent(
    val action: ToolValued,
    val view: EventSource = EventSource.NONE,
    val actionType: EventCategory,
    val actionParams: Map<String, Any>? = null,
    val httpCode: Int? = null,
    val errorCode: String? = null,
    val parsingError: String? = null
)
