/*
 * Returns the SDK to its starting state by clearing state held in several repositories and static
 * fields. resetSdk disables the BNPL feature handle, resets the page repository to
 * CheckoutStep.ALL and the view state to InitialScreenState, clears the shared runtime cache and
 * static config, turns loading back on and sets SpayUtils' pending reset flags. The two arguments
 * choose whether the pay strategy returns to BasePay and whether the order repository is reloaded.
 */
package app.spay

import spay.sdk.SdkRuntime
import spay.sdk.domain.model.PayStrategy
import spay.sdk.view.BnplButtonCompositeView

internal class ResetSdkUseCase(
    private val authorization: PageRepository,
    private val state: SpayStateSource,
    private val cardRepository: SessionStore,
    private val paymentStrategy: BiometricStateManager,
    private val orderRepository: OrderRepository,
    private val sdkCleaner: AppTokenChecker,
    eventLogger: EventLogger,
    paymentApi: PaymentApi2,
) {
    suspend fun resetSdk(
        payStrategyReset: Boolean,
        keepUserCredentials: Boolean,
    ) {
        var entry: FeatureHandle?
        entry = cardRepository.featureHandles[FeatureFlag.BNPL] as FeatureHandle?
        if (entry != null) entry.bindCallback(IsEnabledByUser(false))
        (authorization as PageRepositoryImpl).resetState(CheckoutStep.ALL)
        (state as ViewStateStore).setState(Outcome(InitialScreenState, null, false))
        // The BNPL handle is looked up and disabled again after the page and view state resets.
        entry = cardRepository.featureHandles[FeatureFlag.BNPL] as FeatureHandle?
        if (entry != null) entry.bindCallback(IsEnabledByUser(false))
        paymentStrategy.resetToggles(ToggleGroup.ALL)
        // The cache is cleared while holding SpayDigestHelper.lock, so other code that
        // synchronizes on the same lock sees it either before or after the clear.
        synchronized(SpayDigestHelper.lock) {
            SdkRuntime.cache.clear()
        }
        SpayDigestHelper.composeRuntimeRegistry = null
        SpayDigestHelper.sharedConfig = null
        SdkRuntime.activeSession = null
        (authorization as PageRepositoryImpl).attemptCount = 0
        (authorization as PageRepositoryImpl).loadingState.value = true
        BnplButtonCompositeView.isDisplayed = false
        if (payStrategyReset) {
            (authorization as PageRepositoryImpl).payStrategyState.value = PayStrategy.BasePay
        }
        SpayUtils.pendingReset = true
        SpayUtils.pendingStateReset = true
        orderRepository.currentOrder = null
        orderRepository.orderKey = ""
        // With keepUserCredentials true, the order and key are still cleared but the repository is
        // not reloaded.
        if (!keepUserCredentials) {
            orderRepository.reload()
        }
        // Session fields on AppTokenChecker and EventLogger are cleared last, after every
        // repository has been reset.
        AppTokenChecker.sdkComponent = null
        EventLogger.currentSession = null
        EventLogger.isSessionStarted = false
    }
}
