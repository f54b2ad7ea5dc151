/*
 * Calls load on the given FlowHolder with a null argument.
 */
package app.spay

suspend fun suspendCallContinuation2(
    x: FlowHolder
) {
    with(x) {
        load(null)
    }
}
