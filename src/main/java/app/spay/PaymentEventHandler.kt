/*
 * Turns each incoming event into a screen state on the shared view-state store. Most branches copy
 * the store's current Outcome with a new state and error flag; others call showScreen. handleEvent
 * casts store to ViewStateStore and dispatches on the event type, and binding and OTP-creation
 * results go through showError, which maps failure kinds to timed errors or a fixed text. Pay
 * requests also read and write the PaymentViewModel behind paymentViewModel (OTP flag, merchant
 * data, pay strategy), and cachedRequest carries the payment tool, BNPL flag and bonuses from one
 * request to later ones that omit them.
 */
package app.spay

import com.mbridge.msdk.thrid.okhttp.e0_2
import spay.sdk.domain.model.DeprecatedPaymentMethod
import spay.sdk.domain.model.HelperScenario
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.response.ErrorEntity

/**
 * At runtime store must be a ViewStateStore and paymentViewModel a PaymentViewModel, otherwise the
 * casts in the branches throw ClassCastException.
 */
class PaymentEventHandler(
    val store: SpayStateSource,
    val paymentViewModel: PaymentSource,
    val eventLogger: EventLogger
) : OutcomeSink {

    // Last pay request that carried both a payment tool and the BNPL flag
    var cachedRequest: PerformPayOrderAction2? = null

    /**
     * Every branch that uses copy requires stateHolder.state.value to already be an Outcome and
     * keeps that Outcome's other fields; branches that leave isError out of copy keep the previous
     * error flag.
     */
    fun handleEvent(event: AuthInput) {
        val typedStore = store as ViewStateStore
        when (event) {
            is LoadingState -> typedStore.showScreen(EmptyFallback)
            is ShowSelectCardScreenEvent -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(
                    state = OrderScreenSelectCard(event.mode, event.listOfCards),
                    isError = false
                )
            )
            is ShowOrderScreenEvent -> typedStore.showScreen(
                PayWithPartsState(event.mode, dropSelectedCardForBnpl = event.dropSelectedCardForBnpl)
            )
            is DefaultFlowState -> typedStore.showScreen(HelperScreen)
            is SuccessState -> typedStore.showScreen(PayWithPartsState(DefaultScreenMode, event.message))
            is ShowPaymentPlanEvent -> typedStore.showScreen(PaymentPlanScreen)
            is ShowLoadingScreen -> {
                val loadingStatus = event.loadingStatus
                var isError = false
                // Only ResultSuccess leaves the error flag false; ResultFailure and ResultError
                // set it to true.
                if (loadingStatus !is ResultSuccess) {
                    // Any other status calls e0_2.p() and returns before the store is touched.
                    if (loadingStatus !is ResultFailure && loadingStatus !is ResultError) {
                        e0_2.p()
                        return
                    }
                    isError = true
                }
                typedStore.setState(
                    (typedStore.stateHolder.state.value as Outcome).copy(state = LoadingState2(loadingStatus), isError = isError)
                )
            }
            is ShowErrorScreenEvent -> {
                val errorState = event.errorState
                // Only these six error kinds reach the store, always with isError true; any other
                // errorState leaves the state unchanged.
                if (errorState is ErrorStateText || errorState is BlockingErrorState || errorState is CriticalErrorState ||
                    errorState is SpayDefaultHolder || errorState is FinalErrorState || errorState is TerminalErrorState
                ) {
                    typedStore.setState(
                        (typedStore.stateHolder.state.value as Outcome).copy(state = errorState, isError = true)
                    )
                }
            }
            is ShowProgressEvent -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(state = ProgressState(event.kind), isError = false)
            )
            is ShowPayErrorEvent -> {
                var isError = false
                // Entity errors set the flag. NotEnoughMoneyForPayment shows a helper screen
                // instead of the generic holder, but still with isError true. A code result
                // becomes Processing and a deprecated method its own state, both with isError
                // false.
                val state: ScreenState = when (val error = event.error) {
                    is ErrorEntityResult -> {
                        isError = true
                        when (val entity = error.errorEntity) {
                            is ErrorEntity.NotEnoughMoneyForPayment -> HelpersState(HelperContents.notEnoughMoney)
                            else -> SpayDefaultHolder(entity)
                        }
                    }
                    is CodeResult -> Processing(error.code)
                    is DeprecatedMethodResult -> DeprecatedPaymentMethodState
                    else -> {
                        // Unhandled error kinds call e0_2.p() and return without a state change.
                        e0_2.p()
                        return
                    }
                }
                typedStore.setState(
                    (typedStore.stateHolder.state.value as Outcome).copy(state = state, isError = isError)
                )
            }
            is HandleDeviceCheck -> {
                // A passed device check yields isError false. A failed one carries the parameters
                // that did not pass and sets isError true. The cast below narrows the pair's first
                // element back to ScreenState for copy.
                val (state, isErr) = when (val result = event.result) {
                    is DeviceCheckPassed -> Pair(DeviceCheckPassedState, false)
                    is DeviceFailedCheck -> {
                        val notPassedDeviceParams = result.notPassedDeviceParams
                        Pair(DeviceFailedCheck2(notPassedDeviceParams), true)
                    }
                    else -> {
                        e0_2.p()
                        return
                    }
                }
                typedStore.setState(
                    (typedStore.stateHolder.state.value as Outcome).copy(state = state as ScreenState, isError = isErr)
                )
            }
            is HandleSdkAuthData -> typedStore.showScreen(SdkAuthResult(event.sdkAuthResponseBody))
            is SessionIdData -> typedStore.showScreen(SessionIdState(event.sessionIdResponseBody))
            is StartBindingOtpEvent -> typedStore.showScreen(StartBindingOTP(event.sessionId))
            is HandleBindingEvent -> showError(event.failure, event.timeout)
            is HandleConfirmOtpError -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(state = ConfirmOtpErrorResult(event.error), isError = true)
            )
            is ShowFallbackEvent -> typedStore.showScreen(FallbackScreen)
            is StubFlow -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(
                    state = ErrorStateText("Не удалось пройти аутентификацию"),
                    isError = true
                )
            )
            is HandleCreateOtpSdkError -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(state = CreateOtpErrorState(event.errorResponse), isError = true)
            )
            is HandleCreateOtpSdkResult -> showError(event.result, 45000L)
            is PerformCreateOtpSdkAction -> (event.effect as Function0<*>).invoke()
            is PerformConfirmOtpCodeAction -> (event.effect as Function0<*>).invoke()
            is PerformPayOrderAction2 -> {
                val bonuses = event.bonuses
                var selectedPaymentToolInfo = event.selectedPaymentToolInfo
                val isRequestOTPRequired = event.isRequestOTPRequired
                val isBnplEnabled = event.isBnplEnabled
                // The request is cached only when both the BNPL flag and a payment tool are
                // present, so a later request that lacks either can fall back to them; the cache
                // also keeps this event's OTP flag and bonuses, even if null.
                if (isBnplEnabled != null && selectedPaymentToolInfo != null) {
                    cachedRequest = PerformPayOrderAction2(isRequestOTPRequired, selectedPaymentToolInfo, isBnplEnabled, bonuses)
                }
                // The OTP flag has no fallback: a null value throws NullPointerException here,
                // before any state change.
                val requestOtp: Boolean = isRequestOTPRequired!!
                if (selectedPaymentToolInfo == null) {
                    // Without a tool in this event the cached one is used, and !! throws if
                    // nothing was cached. Example: a first event with tool T and flag true caches
                    // both; a second event with only the OTP flag resolves to T and true.
                    selectedPaymentToolInfo = (cachedRequest?.selectedPaymentToolInfo)!!
                }
                // The BNPL flag falls back the same way, while bonuses may stay null when neither
                // the event nor the cache has them.
                val isBnplEnabled2: Boolean = isBnplEnabled ?: (cachedRequest?.isBnplEnabled)!!
                val bonuses2 = bonuses ?: cachedRequest?.bonuses
                // Three outcomes: create an OTP first, take the deprecated-method pay path, or
                // show the default pay state.
                val state: ScreenState = if (requestOtp) {
                    val viewModel = paymentViewModel as PaymentViewModel
                    if (viewModel.isOtpRequested) {
                        ErrorEntity.DoubleOtpCall
                    }
                    // Marks on the shared view model that an OTP has been requested.
                    viewModel.isOtpRequested = true
                    // Missing merchant data throws the SDK error here, after isOtpRequested has
                    // already been set to true.
                    val merchantData = viewModel.merchantData ?: throw SdkErrors.merchantDataMissing
                    val authorization = merchantData.authorization
                    val orderId = merchantData.orderId
                    val sessionId = viewModel.getSessionId()
                    val paymentId = selectedPaymentToolInfo.paymentId
                    // The OTP request combines the merchant's authorization and order id, the view
                    // model's session id and the chosen tool's payment id.
                    val request = CreateSdkOtpRequest(authorization, CreateOtpSdkRequestBody(orderId, sessionId, paymentId))
                    // OtpCallback receives this handler together with the resolved tool, BNPL flag
                    // and bonuses, so the step after the OTP uses the values resolved above rather
                    // than the raw event.
                    PerformCreateOtpAction(request, OtpCallback(this, selectedPaymentToolInfo, isBnplEnabled2, bonuses2))
                } else if ((paymentViewModel as PaymentViewModel).strategyHolder.strategy.value as PayStrategy is DeprecatedPaymentMethod) {
                    // When the current pay strategy is a DeprecatedPaymentMethod, the pay-order
                    // state is built without bonuses.
                    PerformPayOrderAction(selectedPaymentToolInfo, isBnplEnabled2)
                } else {
                    // The default pay state carries the resolved bonuses, which may be null.
                    DefaultPayState(selectedPaymentToolInfo, isBnplEnabled2, bonuses2)
                }
                typedStore.showScreen(state)
            }
            is AskForFullEmission -> {
                // A progress screen is shown first. The setState below then reads whatever Outcome
                // is current after showScreen and replaces its state with the emission request.
                typedStore.showScreen(ProgressState(EmissionProgress()))
                typedStore.setState(
                    (typedStore.stateHolder.state.value as Outcome).copy(
                        state = AskForFullEmission2(event.mode, event.authResult),
                        isError = false
                    )
                )
            }
            is SpayTagEvent -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(
                    state = ErrorStateText("Системная или внутренняя ошибка"),
                    isError = true
                )
            )
            is ShowSpayTag -> typedStore.showScreen(ShowSpayTagState(event.tag))
            is ShowDismiss -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(state = DismissAction2, isError = true)
            )
            is HandleFraudMonCheckResult -> {
                // Each fraud-monitoring result is wrapped in FraudMonReviewState; unknown result
                // kinds call e0_2.p() and return.
                val fraudReviewState = when (val result = event.result) {
                    is FraudCheckPassed -> FraudMonReviewState(FraudMonStatus.passed)
                    is FraudMonCheckWarning -> FraudMonReviewState(FraudWarningState(result.fraudMonCheckResult))
                    is FraudMonCheckReview -> FraudMonReviewState(FraudReviewState(result.fraudMonCheckResult))
                    is FraudMonCheckDenied -> FraudMonReviewState(FraudDeniedState(result.fraudMonCheckResult))
                    is FraudMonCheckBlocked -> FraudMonReviewState(FraudBlockedState(result.fraudMonCheckResult))
                    else -> {
                        e0_2.p()
                        return
                    }
                }
                // Only blocked and denied outcomes set the error flag; passed, warning and review
                // leave it false.
                val status = fraudReviewState.status
                typedStore.setState(
                    (typedStore.stateHolder.state.value as Outcome).copy(
                        state = fraudReviewState,
                        isError = status is FraudBlockedState || status is FraudDeniedState
                    )
                )
            }
            is HandleRevokeTokenResult -> {
                val result = event.result
                val screen = MetricScreen.PROFILE_VIEW
                // Any result that is not a RevokeTokenFailure is logged as a success metric for
                // the profile view.
                val metricEvent = if (result is RevokeTokenFailure) {
                    MetricEvent(MetricAction.RS_FAIL_REVOKE_TOKEN_SDK, screen, MetricResult.RS_FAIL)
                } else {
                    MetricEvent(MetricAction.RS_GOOD_REVOKE_TOKEN_SDK, screen, MetricResult.RS_GOOD)
                }
                // The metric is logged before the state changes.
                eventLogger.metric(metricEvent)
                // isError is not passed, so the previous flag is kept.
                typedStore.setState(
                    (typedStore.stateHolder.state.value as Outcome).copy(state = RevokeTokenState(result))
                )
            }
            // ResultStatus.success and ResultStatus.failure are matched by equality, not by type,
            // so only those exact values reach their screens.
            ResultStatus.success -> typedStore.showScreen(SuccessScreen)
            is ShowDisabledEvent -> typedStore.showScreen(DisabledState)
            is ShowCompletedEvent -> typedStore.showScreen(SuccessState2)
            is ResetState -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(isError = false)
            )
            is ShowHelperScreen -> typedStore.showScreen(HelpersState(event.helper))
            is SetBnplHelper -> {
                (paymentViewModel as PaymentViewModel).helperScenario = HelperScenario.BNPL
                // The BNPL helper scenario is set on the view model before the helper screen is
                // shown.
                typedStore.showScreen(HelperScreen)
            }
            is EmptyFlow -> typedStore.showScreen(LoadingState3)
            is SetLocalSessionIdAction -> {
                (paymentViewModel as PaymentViewModel).localSessionId.value = event.localSessionId
            }
            is BiometricAuthFailedEvent -> typedStore.showScreen(BiometricAuthFailed)
            is CheckTdsBinding -> typedStore.showScreen(CheckTdsBindingAlt(event.formUrl))
            ResultStatus.failure -> typedStore.showScreen(FailureScreen)
            is HandleBindingError -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(
                    state = ShowPayBindingError(event.errorResponse, event.needUpdateBinding),
                    isError = true
                )
            )
            is PayOnlineEvent -> {
                val viewModel = paymentViewModel as PaymentViewModel
                // Resets the token fetch state, then publishes a PayOnline strategy.
                viewModel.updateFetchTokenState(FetchTokenState.ALL_RESPONSES)
                // Missing merchant data throws here, after the fetch state has already been
                // updated.
                val merchantData = viewModel.merchantData ?: throw SdkErrors.merchantDataMissing
                val bindingId = merchantData.bindingId
                // The merchant's binding id is passed only when the event asks for it; otherwise
                // the strategy gets null.
                val state = PayStrategy.PayOnline(if (!event.useBindingId) null else bindingId)
                viewModel.payStrategyFlow.value = state
                // Unlike the other branches, the store gets a fresh Outcome, so no field of the
                // previous Outcome is kept.
                typedStore.setState(Outcome(LoadingState3))
            }
            is ShowPhoneInvalid -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(state = PhoneNumberInvalid(event.error), isError = false)
            )
            is ShowWebViewAuth -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(
                    state = WebViewAuthorizationWithPhoneNumber(event.number, event.reason),
                    isError = false
                )
            )
            is StartSdkAuthEvent -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(
                    state = StartSdkAuth(event.authResult, event.authMethod),
                    isError = false
                )
            )
            is BiometricAuthCancelled -> typedStore.showScreen(BiometricAuthCancelledState)
            is RetryPayAction -> {
                (paymentViewModel as PaymentViewModel).updateFetchTokenState(FetchTokenState.ALL_RESPONSES)
                // Retrying returns to the loading state after the fetch-state reset and keeps the
                // previous error flag.
                typedStore.setState(
                    (typedStore.stateHolder.state.value as Outcome).copy(state = LoadingState3)
                )
            }
            is ShowInfoScreenEvent -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(state = InfoScreenState)
            )
            is ScrollAction -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(state = ScrollState)
            )
            is ShowExtraScreenEvent -> typedStore.setState(
                (typedStore.stateHolder.state.value as Outcome).copy(state = ExtraScreenState)
            )
        }
    }

    /**
     * Binding results arrive here with the event's timeout, and OTP-creation results with a fixed
     * 45000. Retryable and soft failures get a timed error without the flag. Final, declined,
     * rejected and expired failures get a timed error with the flag. Internal, system, server,
     * parse, config, state, session and token failures get a fixed system-error text with the
     * flag.
     */
    fun showError(failure: NamedBase, timeout: Long) {
        var isError = false
        val state: ScreenState = when (failure) {
            is RetryableFailure -> ErrorWithTimeout(failure, timeout)
            is FinalFailure, is DeclinedFailure, is RejectedFailure -> {
                isError = true
                ErrorWithTimeout(failure, timeout)
            }
            is InternalFailure, is SystemFailure -> {
                isError = true
                ErrorStateText("Системная или внутренняя ошибка")
            }
            is SoftFailure -> ErrorWithTimeout(failure, timeout)
            is ExpiredFailure -> {
                isError = true
                ErrorWithTimeout(failure, timeout)
            }
            is ServerFailure, is ParseFailure, is ConfigFailure, is StateFailure, is SessionFailure, is TokenFailure -> {
                isError = true
                ErrorStateText("Системная или внутренняя ошибка")
            }
            else -> {
                // Unlisted failure kinds call e0_2.p() and return.
                e0_2.p()
                return
            }
        }
        // The store is cast only after the state is chosen, so the early return above never
        // touches it.
        val typedStore = store as ViewStateStore
        typedStore.setState((typedStore.stateHolder.state.value as Outcome).copy(state = state, isError = isError))
    }
}
