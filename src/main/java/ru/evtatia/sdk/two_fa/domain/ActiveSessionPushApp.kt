package ru.evtatia.sdk.two_fa.domain

/**
 * Object containing data about a current session of authentication if type = 'push_app'
 *
 * @param type One of the current session authentication options.
 * @param authProcessId Unique value for current session.
 * @param operationInfo Operation information against which session is opened.
 */
data class ActiveSessionPushApp(
    override val type: ActiveSessionType,
    override val authProcessId: String,
    val operationInfo: ActiveSessionOperationInfo? = null
) : ActiveSession()
