package ru.evtatia.sdk.auth

/**
 * What the sign-in screens learn on the way and hand back with the result: the screens fill it,
 * the finishing step reads it.
 */
class ResultData {
    var phone: String? = null
    var forceLogin: Boolean = false
    var userHasEmail: Boolean = false
    var userAccountWasUpdated: Boolean = false
    var marketingNewsLetterByEmailAccepted: Boolean = false
}
