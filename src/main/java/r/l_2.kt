package r

import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

/**
 * CustomTabsIntent.Builder under its shrunk name: [a] is the intent being built, [e] the default
 * colour-scheme extras, and a() builds the CustomTabsIntent with both.
 */
class l_2 {
    @JvmField
    val a: Intent = Intent(Intent.ACTION_VIEW)

    @JvmField
    var e: Bundle? = null

    fun a(): CustomTabsIntent {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.putExtras(a)
        e?.let { customTabsIntent.intent.putExtras(it) }
        return customTabsIntent
    }
}
