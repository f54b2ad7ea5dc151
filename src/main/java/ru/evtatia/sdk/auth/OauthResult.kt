package ru.evtatia.sdk.auth

/** What an outside (OAuth) sign-in gave: [OauthLinkStatus] tells what became of the account that it linked. */
class OauthResult {
    enum class OauthLinkStatus { ACCOUNT_CREATED }
}
