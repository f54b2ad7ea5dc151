/*
 * Receives the intent a bank app sends back after authorization, turns it into a SidAuthResult,
 * logs a metric and completes the waiting coroutine with a BankAuthResult.
 * SpayUtils.environmentIndex decides where the result comes from: environment 6 reads a
 * FakeBankAuthData extra, and every other environment goes through owner.authState.parseResult.
 * finish then logs the raw result, updates the owner's navigator toggles, marks owner.stateHolder
 * as handled and resumes the continuation. One accepted intent therefore ends the suspended wait.
 */
package app.spay

import android.content.Intent
import android.os.Parcelable
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.CancellableContinuation
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.FakeBankAuthData

/**
 * Registered as an intent consumer; the continuation is the suspended caller that receives the
 * outcome, and authType selects which metric pair is logged.
 */
internal class BankAuthResultConsumer(
    private val owner: BankAppRedirectHandler,
    private val activity: RedirectActivity,
    private val authType: AuthPurpose,
    private val continuation: CancellableContinuation<BankAuthResult>
) : androidx.core.util.Consumer<Intent> {
    override fun accept(intent: Intent) {
        val data = intent.extras
        // By operator precedence this reads as (extras contain the fake key) or (the intent has a
        // data URI); an intent with neither is ignored and the continuation stays suspended.
        if (data != null && data.containsKey("FAKE_BANK_AUTH_INTENT_KEY") || intent.data != null) {
            val environmentIndex = SpayUtils.environmentIndex
            // Environment 6 takes the auth result from the fake bank intent extra
            val result: SidAuthResult = if (environmentIndex == 6) {
                // A missing extra or one of another type makes the safe cast yield null, which
                // becomes a failed result with no state, nonce or code.
                val d = intent.getParcelableExtra<Parcelable>("FAKE_BANK_AUTH_INTENT_KEY") as? FakeBankAuthData
                if (d != null) {
                    SidAuthResult(
                        isSuccess = true,
                        state = d.state,
                        nonce = d.nonce,
                        authCode = d.authCode,
                    )
                } else {
                    SidAuthResult(isSuccess = false)
                }
            } else if (environmentIndex == 5 || environmentIndex == 4) {
                // In environments 4 and 5 the parsed fields are copied into a result that is
                // always marked isSuccess = true, whatever the parser reported.
                val r = owner.authState.parseResult(intent)
                SidAuthResult(
                    isSuccess = true,
                    state = r.state,
                    nonce = r.nonce,
                    authCode = r.authCode,
                )
            } else {
                // In any other environment except 6, the parser's own success flag is kept.
                owner.authState.parseResult(intent)
            }

            // The context is only used on the failure path, to load the error message.
            val context = activity.baseContext
            val success = result.isSuccess
            // Only an explicit true takes this branch; any other value falls through to the checks
            // below.
            if (success == true) {
                // Full-emission auth reports on the pay view with BankAppAuthEvent; every other
                // purpose reports on the auth view with MetricAction.
                if (authType == AuthPurpose.AUTH_FOR_FULL_EMISSION) {
                    owner.eventSink.log(
                        MetricEvent(
                            action = BankAppAuthEvent.LC_BANK_APP_AUTH_GOOD,
                            view = EventSource.PAY_VIEW,
                            actionType = EventCategory.LC,
                        )
                    )
                } else {
                    owner.eventSink.log(
                        MetricEvent(
                            action = MetricAction.LC_BANK_APP_SDK_AUTH_GOOD,
                            view = EventSource.AUTH_VIEW,
                            actionType = EventCategory.LC,
                        )
                    )
                }
                finish(BankAuthResult(result, isAuthSuccess = true), result)
                return
            } else if (result.isSuccess != true &&
                (SpayUtils.environmentIndex == 5 || SpayUtils.environmentIndex == 4)
            ) {
                if (authType == AuthPurpose.AUTH_FOR_FULL_EMISSION) {
                    owner.eventSink.log(
                        MetricEvent(
                            action = BankAppAuthEvent.LC_BANK_APP_AUTH_GOOD,
                            view = EventSource.PAY_VIEW,
                            actionType = EventCategory.LC,
                        )
                    )
                } else {
                    owner.eventSink.log(
                        MetricEvent(
                            action = MetricAction.LC_BANK_APP_SDK_AUTH_GOOD,
                            view = EventSource.AUTH_VIEW,
                            actionType = EventCategory.LC,
                        )
                    )
                }
                finish(BankAuthResult(result, isAuthSuccess = true), result)
                return
            } else {
                // Remaining cases log the FAIL metric and finish with isAuthSuccess = false and a
                // localized bank-auth-failed message; the SidAuthResult is passed only for
                // logging.
                if (authType == AuthPurpose.AUTH_FOR_FULL_EMISSION) {
                    owner.eventSink.log(
                        MetricEvent(
                            action = BankAppAuthEvent.LC_BANK_APP_AUTH_FAIL,
                            view = EventSource.PAY_VIEW,
                            actionType = EventCategory.LC,
                        )
                    )
                } else {
                    owner.eventSink.log(
                        MetricEvent(
                            action = MetricAction.LC_BANK_APP_SDK_AUTH_FAIL,
                            view = EventSource.AUTH_VIEW,
                            actionType = EventCategory.LC,
                        )
                    )
                }
                return finish(
                    BankAuthResult(
                        isAuthSuccess = false,
                        errorMessage = context.getString(R.string.spay_exception_bank_auth_failed)
                    ),
                    result
                )
            }
        }
    }

    /**
     * Shared by both outcomes. Success turns on biometricToggle, and failure resets the toggles
     * for AUTH_BY_BANK. handled is set before the coroutine resumes, so the state holder already
     * shows the result as consumed when the caller continues.
     */
    private fun finish(authResult: BankAuthResult, sidResult: SidAuthResult) {
        Logger2.log(
            message = sidResult.toString(),
            logLevel = LogLevel.INFO,
            tag = "AUTH RESULT BANK APP"
        )
        val navigator = owner.navigator
        if (authResult.isAuthSuccess) {
            navigator.biometricToggle = true
        } else {
            navigator.resetToggles(AuthMethod.AUTH_BY_BANK)
        }
        owner.stateHolder.handled = true
        // Resuming only while active avoids resuming a continuation that was already resumed,
        // which would throw.
        if (continuation.isActive) {
            continuation.resume(authResult, null)
        }
        // Runs after resume; on a continuation that has already completed, cancel has no effect.
        continuation.cancel(null)
    }
}
