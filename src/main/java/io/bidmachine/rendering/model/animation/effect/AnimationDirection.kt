package io.bidmachine.rendering.model.animation.effect

import io.bidmachine.util.KeyedEnum

/**
 * @property key Serialized key of the direction.
 */
enum class AnimationDirection(override val key: String) : KeyedEnum {
    /**
     * Each key is the serialized value, so changing it changes which input selects the direction.
     */
    Left("left"),

    Right("right"),

    Up("up"),

    Down("down"),
}
