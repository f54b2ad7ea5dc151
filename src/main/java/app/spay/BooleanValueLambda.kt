package app.spay

/**
 * Suspending lambda that returns the boolean it is given.
 */
class BooleanValueLambda { suspend operator fun invoke(value: Boolean) = value }
