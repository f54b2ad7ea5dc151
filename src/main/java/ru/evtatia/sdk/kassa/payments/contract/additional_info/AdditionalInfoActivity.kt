/*
 * Shows a title and a text, with a close button in the app bar. onCreate builds the state with
 * AdditionalInfoLambda of kind 0 and hands setContent the content from AdditionalInfoContent of
 * kind 1. The close button calls AdditionalInfoLambda of kind 1.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows a payment method's additional information: the title and text handed in under
 * ADDITIONAL_INFO_PARAMS, with a button that closes the screen.
 */
class AdditionalInfoActivity : ComponentActivity() {
    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var stateFlow: StateFlow<CcpaAgreementState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateFlow = MutableStateFlow(AdditionalInfoLambda(this, 0).invoke() as CcpaAgreementState)
        // The content is cast to a function of a Composer and an Int, then called inside
        // setContent with the current composer and 0.
        @Suppress("UNCHECKED_CAST")
        val content = AdditionalInfoContent(this, 1) as (Composer, Int) -> Unit
        setContent { content(currentComposer, 0) }
    }

    @Composable
    fun showContent(state: CcpaAgreementState) {
        Column {
            TopAppBar(
                title = { Text(state.title) },
                navigationIcon = {
                    IconButton(onClick = { AdditionalInfoLambda(this@AdditionalInfoActivity, 1).invoke() }) {
                        Icon(Icons.Filled.Close, contentDescription = "close")
                    }
                },
            )
            // The text sits under the app bar with 16dp on every side.
            Text(state.text, Modifier.padding(16.dp), style = MaterialTheme.typography.body1)
        }
    }

    companion object {
        /**
         * k holds the same number as requestCode.
         */
        @JvmField
        val requestCode = 3001

        @JvmField
        val k = requestCode
    }
}
