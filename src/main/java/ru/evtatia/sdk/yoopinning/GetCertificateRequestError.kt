package ru.evtatia.sdk.yoopinning

/**
 * Exception при запросе на получение сертификатов
 * @param message сообщение ошибки
 */
public data class GetCertificateRequestError(override val message: String?) : PinningException(message)
