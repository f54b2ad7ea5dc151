package app.spay

// Dispatches an event built from the view model's payload
class SendEventLambda(private val viewModel: EventViewModel) {
    operator fun invoke() {
        // The payload is read at each call, not when the lambda is built.
        viewModel.events.dispatch(PayloadEvent(viewModel.payload))
    }
}
