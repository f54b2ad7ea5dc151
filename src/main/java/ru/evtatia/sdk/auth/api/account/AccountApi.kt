package ru.evtatia.sdk.auth.api.account

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import ru.evtatia.sdk.auth.api.ApiClient
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.processErrorOf
import ru.evtatia.sdk.auth.api.model.toFailure

/** The signed-in user's account at the sign-in server: the user's token is sent with each call. */
class AccountApi(host: String) : ApiClient(host) {

    /** The account of [accessToken]: `{"account": {...}}`, or the server's refusal. */
    suspend fun getAccount(accessToken: String): Result<UserAccount> =
        call("account", mapOf("token" to accessToken), null, JsonNode::class.java).toResult().mapCatching { accountOf(it) }

    /** Gives the account of [accessToken] the nickname [nickname]: the account after it, or the server's refusal. */
    suspend fun setNickname(accessToken: String, nickname: String): Result<UserAccount> =
        call("account/nickname", mapOf("token" to accessToken, "value" to nickname), null, JsonNode::class.java).toResult()
            .mapCatching { accountOf(it) }

    private fun accountOf(body: JsonNode): UserAccount {
        body.get("error")?.let { error ->
            if (error.path("type").asText() == "IllegalParameters") throw IllegalParametersFailure(error.path("parameterNames").map { it.asText() })
            throw processErrorOf(error).toFailure()
        }
        return jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .treeToValue(body.get("account"), UserAccount::class.java)
    }
}
