package ru.evtatia.sdk.yoopinning

/**
 * Exception при неверном типе ключа
 * @param type тип ключа
 */
public data class KeyTypeException(val type: String) : PinningException("Invalid keyType = $type")
