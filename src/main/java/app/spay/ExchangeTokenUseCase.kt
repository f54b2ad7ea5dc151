/*
 * Sends the app token, phone and code to the repository as an ExchangeTokenRequest and turns the
 * returned state into a token model or null.
 */
package app.spay

import com.mbridge.msdk.thrid.okhttp.e0_2
import spay.seamlessAuth.core.data.network.dto.ExchangeTokenResponseDto
import spay.seamlessAuth.core.data.network.request.ExchangeTokenRequest

class ExchangeTokenUseCase(repository: ExchangeTokenRepository) {

    val cardRepository: ExchangeTokenRepository

    init {
        cardRepository = repository
    }

    /**
     * A ValueState gives the mapped model, and the cast throws if its value is not an
     * ExchangeTokenResponseDto. An EmptyScreenState gives null. Any other state calls e0_2.p() and
     * then gives null.
     */
    suspend fun exchangeToken(appTokenModel: AppTokenModel, phone: String, code: String): Any? {
        val request = ExchangeTokenRequest(appTokenModel.token, phone, code)
        return when (val res = cardRepository.exchange(request)) {
            is ValueState<*> -> (res.value as ExchangeTokenResponseDto).toModel()
            is EmptyScreenState -> null
            else -> {
                e0_2.p()
                null
            }
        }
    }

}
