/*
 * Adapts a plain (VkIdState) -> Unit callback into a suspend function, forwarding each state
 * unchanged.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdState

class VkIdStateObserver(
    val callback: (VkIdState) -> Unit,
) : suspend (VkIdState) -> Unit {
    override suspend fun invoke(value: VkIdState) {
        callback(value)
    }
}
