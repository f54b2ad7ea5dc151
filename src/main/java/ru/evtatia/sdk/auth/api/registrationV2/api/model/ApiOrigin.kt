package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

/** The product a registration is made from, as the server names it. */
enum class ApiOrigin {
    @JsonProperty("Wallet")
    WALLET,
    @JsonProperty("Checkout")
    CHECKOUT,
    @JsonProperty("CorporateBanking")
    CORPORATE_BANKING
}
