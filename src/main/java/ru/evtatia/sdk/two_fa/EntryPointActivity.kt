/*
 * Activity that reads a lazily built config, pairs it with itself in AnalyticsDependencies, and
 * sets Compose content from EntryPointContent.
 */
package ru.evtatia.sdk.two_fa

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import ru.evtatia.sdk.auth.passport.impl.AnalyticsDependencies
import ru.evtatia.sdk.two_fa.utils.FailureMapper

class EntryPointActivity : ComponentActivity() {
    @JvmField
    val configLazy = lazy(EntryPointActivityAction(this, 0))
    @JvmField
    val activityHelper = FailureMapper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading value runs the lazy initializer once; the cast throws ClassCastException if it
        // yields anything other than Config.
        val config = configLazy.value as Config
        val dependencies = AnalyticsDependencies(this, config, 6)
        setContent {
            // Kind 1 wraps the screens in the config's style.
            EntryPointContent(this, dependencies, 1).invoke(currentComposer, 0)
        }
    }
}
