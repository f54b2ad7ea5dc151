package ru.evtatia.sdk.kassa.payments.model

/** A payment's state at the payment service: still waiting for the money, or paid. */
enum class PaymentStatus { PENDING, FINISHED }
