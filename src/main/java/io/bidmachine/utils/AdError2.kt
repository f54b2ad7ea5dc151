package io.bidmachine.utils

/**
 * An error of the ad SDK: its code, its message, whether it is logged as soon as it is made, and
 * the error that caused it.
 */
class AdError2 @JvmOverloads constructor(
    val code: Int,
    val message: String?,
    val isInstantlyLogged: Boolean = false,
    val cause: AdError2? = null,
) {
    override fun toString(): String = "($code) $message" + (cause?.let { ", cause: $it" } ?: "")
}
