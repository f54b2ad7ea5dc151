package app.spay

import androidx.lifecycle.viewModelScope
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.UserInfo

/**
 * Profile screen model. It needs the current state to be a UserProfile when it is constructed.
 */
class ProfileViewModel(
    dataSource: EventLogger,
    paymentViewModel: PaymentScreenViewModel,
    val outcomeSink: OutcomeSink,
    stateSource: SpayStateSource,
    bnplParams: BnplParams,
) : BaseErrorViewModel(dataSource, paymentViewModel, outcomeSink) {
    /**
     * Assigned in init. Reading it before that throws IllegalStateException.
     */
    var screenMode: SpayTag by Delegates.notNull()
    /**
     * Holds null until the combined flow emits. It keeps the last value for the life of
     * viewModelScope.
     */
    val uiState: StateFlow<Any?> = paymentViewModel.sessionIdState.asStateFlow()
        .map { (it as? SessionIdResponseBody)?.userInfo?.let(::userData) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(Long.MAX_VALUE), null)

    /**
     * Read-only view of the profile info, which is set once during init.
     */
    val logoutState: StateFlow<Any?>

    init {
        val profileInfoState = MutableStateFlow<Any?>(null)
        logoutState = profileInfoState.asStateFlow()
        val readOnlyState = (stateSource as ViewStateStore).readOnlyState
        // Any other state fails construction here, before screenMode or the profile info is set.
        if (readOnlyState.value.state !is UserProfile) {
            // Reports the unexpected outcome; execution does not continue past here.
            throw NullPointerException("Not the profile's state: ${readOnlyState.value}")
        }
        val uiState = readOnlyState.value.state
        screenMode = (uiState as UserProfile).mode
        // Without a bnpl config, construction fails with MissingConfigError.
        val cfg = bnplParams.config ?: throw MissingConfigError.instance
        profileInfoState.value = cfg.localization.userProfileInfo
    }

    /**
     * Events other than the four handled here are ignored.
     */
    fun onProfileEvent(event: SpayUtils) {
        when (event) {
            ProfileEvents.E_APPEARED -> dataSource.log(MetricEvent(ProfileAction.LC_PROFILE_VIEW_APPEARED, EventSource.PROFILE_VIEW, EventCategory.LC))
            ProfileEvents.E_DISAPPEARED -> dataSource.log(MetricEvent(ProfileAction.LC_PROFILE_VIEW_DISAPPEARED, EventSource.PROFILE_VIEW, EventCategory.LC))
            ProfileEvents.E_TOUCH_BACK -> {
                dataSource.log(MetricEvent(ProfileAction.TOUCH_BACK, EventSource.PROFILE_VIEW, EventCategory.TOUCH))
                // Back goes to the helper or order screen depending on how the profile was opened.
                // Any other mode only logs the tap.
                // The helper and order screens are not in the build: the order's card selection is shown.
                when (screenMode) {
                    is ReturnOrderScreenType -> (outcomeSink as Navigator).payment?.showCards()
                    else -> {}
                }
            }

            ProfileEvents.E_LOG_OUT -> {
                dataSource.log(MetricEvent(ProfileAction.TOUCH_LOG_OUT, EventSource.PROFILE_VIEW, EventCategory.TOUCH))
                // Runs in viewModelScope, so logout is cancelled if the view model is cleared
                // first.
                viewModelScope.launch { (outcomeSink as Navigator).payment?.logOut() }
            }
        }
    }
}

/** The profile's user: the name, the avatar of the gender (neutral when unknown) and the phone. */
internal fun userData(info: UserInfo): UserData2 {
    val userName = Resource(R.string.spay_user_name_pattern, listOf(info.firstName, info.lastName))
    val icon = when (info.gender) {
        1 -> R.drawable.spay_img_ava_male_4x
        2 -> R.drawable.spay_img_ava_female_4x
        else -> R.drawable.spay_img_ava_neutral_4x
    }
    return UserData2(userName, icon, info.mobilePhone)
}

/** The profile screen's events. */
object ProfileEvents {
    @JvmField val E_APPEARED = object : SpayUtils() {}
    @JvmField val E_DISAPPEARED = object : SpayUtils() {}
    @JvmField val E_TOUCH_BACK = object : SpayUtils() {}
    @JvmField val E_LOG_OUT = object : SpayUtils() {}
}

/** The profile screen's metric events. */
enum class ProfileAction(private val eventName: String) : ToolValued {
    LC_PROFILE_VIEW_APPEARED("LCProfileViewAppeared"), LC_PROFILE_VIEW_DISAPPEARED("LCProfileViewDisappeared"),
    TOUCH_BACK("TouchBack"), TOUCH_LOG_OUT("TouchLogOut");

    override fun getValue() = eventName
}

/** Logs the user out of the bank: the gateway revokes the SDK's token, then the log-out screen shows (the failure screen if it can't). */
suspend fun PaymentViewModel.logOut() {
    val response = runCatching { api.revokeTokenSdk() }.getOrNull()
    if (response?.isSuccessful == true) navigator.show(RevokeTokenState) else navigator.showLoading(ResultError)
}

/** Starts the payment of the order over: a new session, in which the user signs in again. */
suspend fun PaymentViewModel.restart() {
    start(pageRepository.merchantData ?: return navigator.showLoading(ResultError))
}

/** Shows the order's card selection again, the priority card selected. */
fun PaymentViewModel.showCards() {
    val tools = ArrayList(pageRepository.getToolList().orEmpty().filterNotNull())
    navigator.show(OrderScreenSelectCard(DefaultTrigger.INSTANCE, CardsListData(tools, tools.indexOfFirst { it.priorityCard }.coerceAtLeast(0))))
}
