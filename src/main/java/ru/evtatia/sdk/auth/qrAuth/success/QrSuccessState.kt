package ru.evtatia.sdk.auth.qrAuth.success

/** The QR sign-in's success screen's ending: [Success] returns RESULT_OK. */
internal enum class QrSuccessState { Success }
