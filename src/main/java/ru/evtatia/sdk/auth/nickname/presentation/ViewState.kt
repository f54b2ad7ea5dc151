/*
 * Holds the nickname text and the progress flag for the nickname screen.
 */
package ru.evtatia.sdk.auth.nickname.presentation

/**
 * View state of account update
 *
 */
data class ViewState internal constructor(
    val nickname: String,
    val isProgress: Boolean
) {
    /**
     * Mixes both fields as progress hash times 31 plus nickname hash, the same fields that equals
     * compares.
     */
    override fun hashCode(): Int = isProgress.hashCode() * 31 + nickname.hashCode()

    override fun toString(): String = "Content(isProgress=$isProgress, nickname=$nickname)"
}
