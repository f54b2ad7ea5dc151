package com.eltenix.analytics.external.anticheat

/** The backend's verdict on a payment receipt. */
enum class DTDReceiptStatus { ReceiptValid, ReceiptNotValid, ReceiptServerError, ReceiptInternalError }

data class DTDVerifyResponse(val status: DTDReceiptStatus, val verificationResult: String?)
