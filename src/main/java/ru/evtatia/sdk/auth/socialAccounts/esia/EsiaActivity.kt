/*
 * Hosts the flow's Compose screen and turns lifecycle events into actions for the view model. The
 * first resume dispatches EsiaStartAction, and each later resume dispatches EsiaErrorAction after
 * 400 ms. A new intent dispatches DeeplinkReceived when it carries a Uri, and EsiaInitAction when
 * it does not. The initialized flag decides which resume action is sent and survives recreation
 * through the saved state.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosting activity
 */
internal class EsiaActivity : AppCompatActivity() {

    private val viewModel: ru.evtatia.sdk.march.i<EsiaState, EsiaMarker, FeatureErrorFormatter> by viewModels { component.activityProvider }
    private val component by lazy { EsiaComponent(this) }
    private val router by lazy { component.activityProvider }
    private val properties by lazy { EsiaProperties() }
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EsiaScreenContent(viewModel, router, properties)
        }
        // Restoring the flag makes a recreated activity treat its next resume as a return, not a
        // first start; a fresh launch has no bundle, so the flag starts false.
        initialized = savedInstanceState?.getBoolean(IS_INITIALIZED) ?: false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val data = intent.data
        if (data != null) {
            viewModel.actions.dispatch(DeeplinkReceived(data))
        } else {
            viewModel.actions.dispatch(EsiaInitAction)
        }
    }

    override fun onResume() {
        super.onResume()
        if (initialized) {
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.actions.dispatch(EsiaErrorAction)
            }, 400)
        } else {
            viewModel.actions.dispatch(EsiaStartAction)
        }
        initialized = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_INITIALIZED, initialized)
    }

    companion object {

        private const val IS_INITIALIZED = "isInitialized"
    }

}
