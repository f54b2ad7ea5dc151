/*
 * Returns true only when the night-mode bits of the resources' UI mode equal the "yes" value,
 * ignoring all other mode bits.
 */
package games.my.mrgs.internal.utils

import android.content.res.Configuration
import android.content.res.Resources

internal object SystemBarStyleCompanionAuto1 : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean {
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
