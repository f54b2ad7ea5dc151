package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

/**
 * Profile screen model. It needs the current state to be a UserProfile when it is constructed.
 */
class ProfileViewModel(
    dataSource: EventLogger,
    paymentViewModel: PaymentScreenViewModel,
    val outcomeSink: OutcomeSink,
    stateSource: SpayStateSource,
    biometricManager: BiometricStateManager,
    val navigator: PaymentResultCollector,
    val router: ProfileRouter,
    bnplParams: BnplParams,
) : BaseErrorViewModel(dataSource, paymentViewModel, outcomeSink) {
    /**
     * Assigned in init. Reading it before that throws IllegalStateException.
     */
    var screenMode: ReturnScreenType by Delegates.notNull()
    /**
     * Holds null until the combined flow emits. It keeps the last value for the life of
     * viewModelScope.
     */
    val uiState: StateFlow<Any?> = kotlinx.coroutines.flow.j_2.t(
        UserInfoMapLambda(
            2,
            null
        ),
        coil.compose.j_2((paymentViewModel as PaymentScreenViewModelImpl).sessionIdState.asStateFlow(), 3),
    ).stateIn(viewModelScope, kotlinx.coroutines.flow.s0_2(Long.MAX_VALUE), null)

    /**
     * Read-only view of the profile info, which is set once during init.
     */
    val logoutState: StateFlow<Any?>

    init {
        val profileInfoState = MutableStateFlow<Any?>(null)
        logoutState = profileInfoState.asStateFlow()
        val readOnlyState = (stateSource as SpayStateSourceImpl).readOnlyState
        // Any other state fails construction here, before screenMode or the profile info is set.
        if (readOnlyState.value.state !is UserProfile) {
            // Reports the unexpected outcome; execution does not continue past here.
            io.bidmachine.media3.extractor.ts.a_2.m(readOnlyState.value)
            throw NullPointerException()
        }
        val uiState = readOnlyState.value.state
        screenMode = (uiState as UserProfile).returnScreenType
        // Without a bnpl config, construction fails with MissingConfigError.
        val cfg = bnplParams.config ?: throw MissingConfigError.instance
        profileInfoState.value = cfg.localization.userProfileInfo
    }

    /**
     * Events other than the four handled here are ignored.
     */
    fun onProfileEvent(event: SpayUtils) {
        when (event) {
            ProfileEvents.E_APPEARED -> dataSource.logEvent(MetricEvent(ProfileAction.LC_PROFILE_VIEW_APPEARED, EventSource.PROFILE_VIEW, EventCategory.LC))
            ProfileEvents.E_DISAPPEARED -> dataSource.logEvent(MetricEvent(ProfileAction.LC_PROFILE_VIEW_DISAPPEARED, EventSource.PROFILE_VIEW, EventCategory.LC))
            ProfileEvents.E_TOUCH_BACK -> {
                dataSource.logEvent(MetricEvent(ProfileAction.TOUCH_BACK, EventSource.PROFILE_VIEW, EventCategory.TOUCH))
                // Back goes to the helper or order screen depending on how the profile was opened.
                // Any other mode only logs the tap.
                when (val st = screenMode) {
                    is ReturnHelpersScreenType -> (outcomeSink as DefaultOutcomeSink).dispatch(ShowHelperScreen(st.helpersScreenMode))
                    is ReturnOrderScreenType -> (outcomeSink as DefaultOutcomeSink).dispatch(ShowOrderScreenEvent(DefaultOrderScreenMode, false))
                    else -> {}
                }
            }

            ProfileEvents.E_LOG_OUT -> {
                dataSource.logEvent(MetricEvent(ProfileAction.TOUCH_LOG_OUT, EventSource.PROFILE_VIEW, EventCategory.TOUCH))
                // Runs in viewModelScope, so logout is cancelled if the view model is cleared
                // first.
                viewModelScope.launch(block = LogOutLambda(this, null))
            }
        }
    }
}
