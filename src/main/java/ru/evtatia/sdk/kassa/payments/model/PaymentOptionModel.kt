package ru.evtatia.sdk.kassa.payments.model

/** A way to pay offered for the checkout: the wallet, a new bank card, SBP, or a linked card ([bindingId]). */
data class PaymentOptionModel(val id: String, val title: String, val bindingId: String? = null)
