/*
 * Builds the DivaricationFragmentData for a possibly null UserInfo: the shown name, the subtitle,
 * the login button text and whether a user is present. Each invoke makes a fresh instance that
 * holds the user and runs it at once, and nothing suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import spay.sdk.domain.model.response.SPaySdkConfig
import spay.sdk.domain.model.response.UserInfo

class UserTitleLambda(
    @JvmField val owner: BindingStateViewModel,
    @JvmField val config: BnplParams,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var user: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = UserTitleLambda(owner, config, completion as Continuation<Any?>)
        lambda.user = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as UserInfo?, p2 as Continuation<*>) as UserTitleLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val userInfo = this.user as UserInfo?
        val hasUser = userInfo != null
        var userName: String?
        if (userInfo != null) {
            // first name plus the initial of the last name
            userName = androidx.compose.ui.tooling.a_2.m(
                userInfo.firstName, " ",
                kotlin.text.a0_2.I(1, userInfo.lastName) + "."
            )
        } else {
            userName = null
        }
        val empty = ""
        // If there is no user, or the name built is null, the name becomes the empty string.
        if (!hasUser || userName == null) {
            userName = ""
        }
        // A missing SDK config throws MissingConfigError, even when there is no user.
        val sdkConfig: SPaySdkConfig = this.config.sdkConfig
            ?: throw MissingConfigError.INSTANCE
        val divaricationSubtitle = sdkConfig.localization.divaricationSubtitle
        val strings = owner.strings
        val invalidDataTitle: String = TextResolver.resolve(
            TextResource(
                com.jalrorel.game.free.superfarmers.R.string.spay_divarication_invalid_data_title,
                emptyList()
            ),
            strings.context
        )
        // The localized subtitle is used only when a user is present. Otherwise the
        // spay_divarication_invalid_data_title string is used.
        val subtitle = if (!hasUser || divaricationSubtitle == null) invalidDataTitle else divaricationSubtitle
        // The button text is formatted with userName, so with no user the format receives an empty
        // string, and that text is then dropped below.
        val loginButton = owner.strings.getString(
            com.jalrorel.game.free.superfarmers.R.string.spay_seamless_login_button,
            userName
        )
        val actionText = if (hasUser && loginButton != null) loginButton else empty
        // The arguments are passed in the order name, subtitle, action text, user flag.
        return DivaricationFragmentData(userName, subtitle, actionText, hasUser)
    }
}
