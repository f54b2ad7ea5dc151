/*
 * Sends the user to a bank app for authorization and reports what happened. authorizeInBankApp
 * rebuilds an authorization link from the session deeplink and opens it with a VIEW intent. It
 * then suspends until a BankAuthResultConsumer, registered as a new-intent listener with the
 * continuation, gets an intent. resolveBankApp picks the bank URI for the current environment from
 * the fetched config and checks whether any installed activity can open it. Both methods log
 * metric events through eventSink.
 */
package app.spay

import android.content.Context
import android.content.Intent
import android.net.Uri
import fingerprint.collect.HostConfig
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import spay.sdk.RedirectActivity

class BankAppRedirectHandler(
    private val sessionHolder: PageRepository,
    val eventSink: EventLogger,
    val stateHolder: AgreementState,
    val navigator: BiometricStateManager,
    private val resultCallback: OutcomeSink,
    private val configRepository: BnplParams,
    val authState: HostConfig
) {

    /**
     * Throws EmptySessionIdException when there is no session response or it has no deeplink, and
     * MerchantDataNullException when merchant data is missing. Each of these fails the call before
     * any listener is registered.
     */
    suspend fun authorizeInBankApp(activity: RedirectActivity, authType: AuthType): Any? =
        suspendCancellableCoroutine<BankAuthResult> { continuation ->
            val viewModel = sessionHolder as PaymentScreenViewModel
            val sessionIdResponse = viewModel.getSessionIdResponse()
                ?: throw EmptySessionIdException.INSTANCE
            val deeplink = sessionIdResponse.deeplink
                ?: throw EmptySessionIdException.INSTANCE
            val parsedUrl = Uri.parse("https://$deeplink")
            val clientId = parsedUrl.getQueryParameter("client_id") ?: "-1"
            val scope = parsedUrl.getQueryParameter("scope") ?: "-1"
            val state = parsedUrl.getQueryParameter("state") ?: "-1"
            val nonce = parsedUrl.getQueryParameter("nonce") ?: "-1"
            val codeChallenge = parsedUrl.getQueryParameter("code_challenge") ?: "-1"
            val codeChallengeMethod = parsedUrl.getQueryParameter("code_challenge_method") ?: "-1"
            val redirectUri = parsedUrl.getQueryParameter("redirect_uri") ?: "-1"
            // The seven values are copied onto a fixed base URI in this order, and the host app's
            // package name is appended last.
            val baseUri = Uri.parse(BaseCollector.unscramble(""))
            val uriBuilder = baseUri.buildUpon()
            uriBuilder.appendQueryParameter("code_challenge", codeChallenge)
            uriBuilder.appendQueryParameter("code_challenge_method", codeChallengeMethod)
            uriBuilder.appendQueryParameter("client_id", clientId)
            uriBuilder.appendQueryParameter("scope", scope)
            uriBuilder.appendQueryParameter("state", state)
            uriBuilder.appendQueryParameter("nonce", nonce)
            uriBuilder.appendQueryParameter("redirect_uri", redirectUri)
            val built = uriBuilder.build()
            val finalBuilder = built.buildUpon()
            val merchantData = viewModel.merchantData
                ?: throw MerchantDataNullException.INSTANCE
            val appendedPackage = finalBuilder.appendQueryParameter("package", merchantData.appPackage)
            val finalUri = appendedPackage.build()
            // When SpayUtils.environmentIndex is 6, no bank app is opened and state and nonce are
            // not stored; only LoadingState is dispatched. The listener below is still registered,
            // so the call keeps waiting for a new intent.
            if (SpayUtils.environmentIndex == 6) {
                val payViewEvent = LoadingState.INSTANCE
                (resultCallback as OutcomeDispatcher).handleEvent(payViewEvent)
            } else {
                // state and nonce are stored on the shared HostConfig before the launch, while
                // this call stays suspended.
                val stateParam = finalUri.getQueryParameter("state")
                authState.state = stateParam
                val nonceParam = finalUri.getQueryParameter("nonce")
                authState.nonce = nonceParam
                // auth_type is added with an empty value, and the URI is then opened from the
                // activity.
                val authTypeUri = finalUri.buildUpon().appendQueryParameter("auth_type", "").build()
                val intent = Intent("android.intent.action.VIEW", authTypeUri)
                val activityContext = activity as Context
                startContextActivity(activityContext, intent)
                // enabled on the shared AgreementState is cleared only after the bank app has been
                // started.
                stateHolder.enabled = false
                val category = EventCategory.LC
                // Full-emission authorization logs LC_BANK_APP_AUTH from the pay view; every other
                // AuthType logs LC_BANK_APP_SDK_AUTH from the auth view.
                if (authType == AuthType.AUTH_FOR_FULL_EMISSION) {
                    var event = MetricEvent(MetricAction.LC_BANK_APP_AUTH, EventSource.PAY_VIEW, category)
                    eventSink.log(event)
                } else {
                    var event = MetricEvent(WebViewEventType.LC_BANK_APP_SDK_AUTH, EventSource.AUTH_VIEW, category)
                    eventSink.log(event)
                }
            }
            // The coroutine has no other resume path here, so the call waits on this listener. One
            // TaskHost, built from the activity and the listener, is attached both to cancellation
            // and to completion of the surrounding Job, if there is one.
            val listener = BankAuthResultConsumer(this, activity, authType, continuation)
            activity.addOnNewIntentListener(listener)
            val disposer = TaskHost(activity, listener)
            continuation.invokeOnCancellation(disposer)
            val job = continuation.context[Job]
            job?.invokeOnCompletion(disposer)
        }

    /**
     * Returns true and logs LC_BANK_APP_FOUND when some installed activity resolves the VIEW
     * intent; otherwise it logs LC_NO_BANK_APP_FOUND and returns false. If there is no config, no
     * schemas or no matching schema, the URI comes from unscrambling an empty string.
     */
    suspend fun resolveBankApp(activity: RedirectActivity): Boolean {
        val config = configRepository.fetchConfig()
        val schemas = config?.schemas
        // A schema matches when its unscrambled stand equals SpayUtils.getEnvironmentName(), and
        // the first match in list order wins.
        val matchedSchema = schemas?.firstOrNull { schema ->
            val stand = schema?.stand
            val unscrambledStand = stand?.let { BaseCollector.unscramble(it) }
            val envName = SpayUtils.getEnvironmentName()
            unscrambledStand == envName
        }
        val bankAppAuthUri = matchedSchema?.bankAppAuthUri
        val finalUri = bankAppAuthUri?.let {
            BaseCollector.unscramble(it)
        } ?: BaseCollector.unscramble("")
        val parsedUri = Uri.parse(finalUri)
        val intent = Intent("android.intent.action.VIEW", parsedUri)
        val packageManager = activity.packageManager
        val resolveInfo = intent.resolveActivity(packageManager)
        val isBankAppNotFound = resolveInfo == null
        val eventType = if (!isBankAppNotFound) {
            BankAppCheckResult.LC_BANK_APP_FOUND
        } else {
            BankAppCheckResult.LC_NO_BANK_APP_FOUND
        }
        val event = MetricEvent(eventType, EventSource.MERCHANT_VIEW, EventCategory.LC)
        eventSink.log(event)
        return !isBankAppNotFound
    }

    companion object {
        /**
         * Writes a fixed debug log line and then starts the intent from the given context. A null
         * intent is logged but not started.
         */
        @JvmStatic
        fun startContextActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
