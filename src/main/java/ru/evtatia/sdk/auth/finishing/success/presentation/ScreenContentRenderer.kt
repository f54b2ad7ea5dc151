/*
 * Draws one of two screens as a Compose block that takes padding values: the finishing-success
 * states inside a Box, or the QR auth info states inside a Column. Each public constructor fixes
 * both the mode and the kind of state, so the casts in invoke match the constructor that was used.
 * The same callback slots are shared by both modes, and which button a callback drives depends on
 * the state being drawn.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import qrauth.QrAuthFailureContent
import qrauth.QrAuthFailureScreen
import qrauth.QrAuthInfoScreen
import qrauth.QrAuthProgressScreen
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoFeature
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorAcceptState
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorInfoState
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ContentState as InfoContentState
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ProgressState as InfoProgressState
import ru.evtatia.sdk.kassa.payments.api.AuthFinishingSuccessContent
import ru.evtatia.sdk.kassa.payments.api.AuthFinishingSuccessError
import ru.evtatia.sdk.kassa.payments.api.AuthFinishingSuccessProgress

// Mode 0 renders the finishing success screen state, mode 1 the QR auth info state.
internal class ScreenContentRenderer private constructor(
    private val mode: Int,
    private val state: Any,
    private val config: QrAuthConfig?,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onTertiaryClick: () -> Unit,
    private val onExtraClick: (() -> Unit)?,
) {
    /**
     * Finishing-success constructor: config stays null, and the extra callback is always supplied,
     * because the error branch unwraps it with !!.
     */
    constructor(
        state: ScreenState,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onTertiaryClick: () -> Unit,
        onExtraClick: () -> Unit,
    ) : this(0, state, null, onPrimaryClick, onSecondaryClick, onTertiaryClick, onExtraClick)

    /**
     * QR info constructor: config is required because the content branch unwraps it, and the extra
     * callback is null because mode 1 never reads it.
     */
    constructor(
        state: InfoFeature,
        config: QrAuthConfig,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onTertiaryClick: () -> Unit,
    ) : this(1, state, config, onPrimaryClick, onSecondaryClick, onTertiaryClick, null)

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Any mode other than 0 takes the QR info branch; only the constructors set mode, and they
        // pass 0 or 1.
        when (mode) {
            0 -> {
                // Padding is applied before filling here, while the Column below fills first and
                // pads afterwards.
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                ) {
                    // Content gets the primary and secondary callbacks, error gets the tertiary
                    // and extra ones, and progress gets none.
                    when (val s = state as ScreenState) {
                        is ContentState -> AuthFinishingSuccessContent(s, onPrimaryClick, onSecondaryClick)
                        is ProgressState -> AuthFinishingSuccessProgress()
                        is ErrorState -> AuthFinishingSuccessError(s, onTertiaryClick, onExtraClick!!)
                    }
                }
            }
            else -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // Primary drives allow on the content screen and also try-again on the info
                    // error screen, secondary drives disallow, and tertiary drives try-again after
                    // an accept error.
                    when (val s = state as InfoFeature) {
                        is InfoProgressState -> QrAuthProgressScreen()
                        is InfoContentState -> s.QrAuthInfoScreen(
                            config = config!!,
                            allowClick = onPrimaryClick,
                            disallowClick = onSecondaryClick
                        )
                        is ErrorAcceptState -> s.QrAuthFailureContent(
                            tryAgainButtonClicked = onTertiaryClick
                        )
                        is ErrorInfoState -> s.QrAuthFailureScreen(
                            tryAgainButtonClicked = onPrimaryClick
                        )
                    }
                }
            }
        }
    }
}
