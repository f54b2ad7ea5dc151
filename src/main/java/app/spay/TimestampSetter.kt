/*
 * Stores any Number value, widened to Long, as the view model's timeout.
 */
package app.spay

class TimestampSetter(val state: TimerViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.timeoutMillis = (value as Number).toLong()
    }
}
