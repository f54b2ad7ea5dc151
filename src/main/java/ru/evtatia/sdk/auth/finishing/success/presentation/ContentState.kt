/*
 * Screen state holding the application info to show; equality and hashing depend only on that
 * info, so two instances with equal info are equal and hash alike.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.api.model.ApplicationInfo

internal class ContentState(val applicationInfo: ApplicationInfo) : ScreenState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentState) return false

        if (applicationInfo != other.applicationInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return applicationInfo.hashCode()
    }

    /**
     * The text form is labelled "Content", not with the class name.
     */
    override fun toString(): String {
        return "Content(applicationInfo=$applicationInfo)"
    }
}
