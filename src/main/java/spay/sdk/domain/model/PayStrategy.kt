package spay.sdk.domain.model

import spay.sdk.api.SPaymentTool

/** How the order is paid. */
sealed class PayStrategy {
    /** The payment tool the strategy pays with, where it names one. */
    open val toolType: SPaymentTool? get() = null

    object BasePay : PayStrategy()

    /** Paying (partly) with the user's bonuses. */
    object PayWithBonuses : PayStrategy()
}
