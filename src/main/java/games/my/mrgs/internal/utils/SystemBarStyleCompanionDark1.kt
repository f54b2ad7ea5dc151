/*
 * Always answers true, whatever resources are passed in.
 */
package games.my.mrgs.internal.utils

import android.content.res.Resources

internal object SystemBarStyleCompanionDark1 : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean {
        return true
    }
}
