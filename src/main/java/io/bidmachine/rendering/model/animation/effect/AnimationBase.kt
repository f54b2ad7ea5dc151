package io.bidmachine.rendering.model.animation.effect

import io.bidmachine.util.KeyedEnum

/**
 * @property key Serialized key of the base.
 */
enum class AnimationBase(override val key: String) : KeyedEnum {
    /**
     * Each key is the serialized value, so changing it changes which input selects the base.
     */
    Self("self"),

    Screen("screen"),
}
