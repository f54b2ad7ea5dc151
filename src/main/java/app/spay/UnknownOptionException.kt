package app.spay

/**
 * Thrown when a feature option is not recognized.
 *
 * @property option The unrecognized option.
 */
data class UnknownOptionException(val option: String) :
    IllegalStateException("Unknown option: $option") {

    /**
     * Replaces the generated data-class toString, so the label differs from the class name.
     */
    override fun toString(): String = "UnknownFeatureOption(option=$option)"
}
