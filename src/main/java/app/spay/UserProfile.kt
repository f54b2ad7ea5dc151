/*
 * A pay state holding a single SpayTag mode, and equality compares that mode.
 */
package app.spay

data class UserProfile(val mode: SpayTag) : BasePayState()
