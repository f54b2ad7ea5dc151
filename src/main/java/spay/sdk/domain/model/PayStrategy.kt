package spay.sdk.domain.model

/** How the order is paid. */
sealed class PayStrategy {
    object BasePay : PayStrategy()
}
