package spay.sdk

import app.spay.EventLogger

/** The SDK's entry state: where its metric events go. */
class PaymentSdk {
    var metricsLogger: EventLogger? = null
}
