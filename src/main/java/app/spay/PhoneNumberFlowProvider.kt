/*
 * Each call returns a new read-only StateFlow seeded with the merchant's phone number. It throws
 * MerchantDataNullException when merchant data is absent.
 */
package app.spay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PhoneNumberFlowProvider(
    private val owner: PageRepository
) : Function0<Any> {

    override fun invoke(): Any {
        val data = (owner as PaymentScreenViewModel).merchantData
            ?: throw MerchantDataNullException
        val flow = MutableStateFlow(data.phoneNumber)
        return flow.asStateFlow()
    }
}
