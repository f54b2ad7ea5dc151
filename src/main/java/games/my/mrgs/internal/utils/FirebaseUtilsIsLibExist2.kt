/*
 * Reports whether the Firebase Analytics class can be found at runtime, using a reflective class
 * lookup.
 */
package games.my.mrgs.internal.utils

import games.my.mrgs.internal.ReflectionHelper

internal object FirebaseUtilsIsLibExist2 : () -> Boolean {
    override fun invoke(): Boolean {
        return ReflectionHelper.classExists("com.google.firebase.analytics.FirebaseAnalytics")
    }
}
