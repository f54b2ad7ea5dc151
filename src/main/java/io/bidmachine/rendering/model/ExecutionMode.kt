package io.bidmachine.rendering.model

import io.bidmachine.util.KeyedEnum

/**
 * How actions are executed.
 *
 * @property key Serialized key of the mode.
 */
enum class ExecutionMode(override val key: String) : KeyedEnum {
    /**
     * Each key is the serialized form, so renaming one changes which input maps to the mode.
     */
    Parallel("parallel"),

    Sequence("sequence"),
}
