/*
 * Guards the messaging logic until it is set. Each push call is wrapped in
 * QueueManager.runIncoming and, inside that block, is forwarded to the stored IMessaging if
 * initialize has set one, or dropped with a logged error naming the method if not.
 */
package com.eltenix.analytics.internal.modues.messaging

import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager

internal class MessagingLogicProxy : IMessagingProxy {
    private var messagingLogic: IMessaging? = null

    /**
     * Returns Unit, so it can serve as the value of return@runIncoming when the logic is missing.
     */
    private fun validateInitialization(method: String) = Logger.error("In the $method method an error has occurred: The SDK is not initialized yet!", null)

    override fun initialize(messagingLogic: IMessaging) {
        this.messagingLogic = messagingLogic
    }

    override fun pushOpened(
        timestamp: Long,
        pushId: Int,
        button: String?,
    ) {
        QueueManager.runIncoming {
            // The field is read when the block runs and copied into a local, so the smart-cast
            // non-null value is used for the call.
            val messagingLogic =
                messagingLogic
                    ?: return@runIncoming validateInitialization("pushOpened")
            messagingLogic.pushOpened(timestamp, pushId, button)
        }
    }

    override fun pushReceive(
        timestamp: Long,
        pushId: Int,
    ) {
        QueueManager.runIncoming {
            val messagingLogic =
                messagingLogic
                    ?: return@runIncoming validateInitialization("pushReceive")
            messagingLogic.pushReceive(timestamp, pushId)
        }
    }

    override fun pushToken(
        token: String,
        isAllowed: Boolean,
    ) {
        QueueManager.runIncoming {
            val messagingLogic =
                messagingLogic
                    ?: return@runIncoming validateInitialization("pushToken")
            messagingLogic.pushToken(token, isAllowed)
        }
    }
}
