package app.spay

/**
 * Thrown when an outcome is in a state that the caller cannot handle.
 *
 * @property state The offending outcome state.
 */
data class WrongOutcomeStateException(val state: String) :
    IllegalStateException("Wrong Outcome state: $state") {

    /**
     * Replaces the generated data-class toString, so the label differs from the class name.
     */
    override fun toString(): String = "WrongOutcomeState(state=$state)"
}
