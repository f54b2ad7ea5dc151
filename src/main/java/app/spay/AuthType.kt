package app.spay

/** Why the bank app is asked to authorise: the first sign-in or the full emission of a payment token. */
enum class AuthType { INITIAL_AUTH, AUTH_FOR_FULL_EMISSION }

typealias AuthPurpose = AuthType
