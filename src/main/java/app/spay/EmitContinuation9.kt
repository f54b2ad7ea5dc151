/*
 * Stores the resumed result, sets the sign bit of label, then calls collector.emit again with
 * itself.
 */
package app.spay

class EmitContinuation9(private val collector: CombinedFlow) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
