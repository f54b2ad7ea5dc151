package app.spay

import di.Provider

/** The payment SDK's component: what its screens take when they are created. */
class SpayComponent(
    val configProvider: Provider<PaymentMarker2?>,
    val cryptoProvider: Provider<PageRepository?>,
)
