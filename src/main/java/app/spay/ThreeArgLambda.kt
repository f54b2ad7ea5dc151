package app.spay

/**
 * Stores the incoming state and returns it; the error argument is not read.
 */
class ThreeArgLambda {
    private var value: BasePayState? = null

    suspend operator fun invoke(
        state: BasePayState?,
        error: BasePayState?,
    ): BasePayState? {
        value = state
        return value
    }
}
