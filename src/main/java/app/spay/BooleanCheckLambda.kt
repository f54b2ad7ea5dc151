package app.spay

/**
 * Wraps whether the outcome's state is not an InactiveState.
 */
class BooleanCheckLambda { suspend operator fun invoke(result: Outcome) = SingleEvent(result.state !is InactiveState) }
