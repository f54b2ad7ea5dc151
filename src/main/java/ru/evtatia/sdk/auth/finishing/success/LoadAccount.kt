/*
 * Request to load the account with an access token, carrying any social-account binding result,
 * which may be null.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult

data class LoadAccount(
    val processType: ProcessType,
    val accessToken: String,
    val bindSocialAccountResult: BindSocialAccountResult?,
) : SuccessState()
