/*
 * Account loaded successfully, kept with its process type, token and any social-account binding
 * result, which may be null.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult

data class SuccessAccount(
    val processType: ProcessType,
    val accessToken: String,
    val userAccount: UserAccount,
    val bindSocialAccountResult: BindSocialAccountResult?,
) : SuccessState()
