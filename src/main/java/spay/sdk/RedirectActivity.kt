package spay.sdk

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The SDK's activity: the bank app returns to it (its new intents finish the bank sign-in), and the
 * SDK's screens take their view models from its factory.
 */
open class RedirectActivity : AppCompatActivity() {
    var viewModelFactory: ViewModelProvider.Factory? = null
}
