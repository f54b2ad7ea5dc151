/*
 * Sends SuccessState to the logout view model's screen event handler when invoked.
 */
package app.spay

internal class ClearEmitLambda(private val sink: LogoutViewModel) {

    suspend operator fun invoke() {
        sink.screen.handleEvent(SuccessState)
    }
}
