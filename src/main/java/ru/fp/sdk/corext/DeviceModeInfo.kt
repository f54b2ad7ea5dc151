package ru.fp.sdk.corext

/** What DeviceTypeUtils.getDeviceInfo read: the UI mode type (car mode and so on) and the persisted device type. */
data class DeviceModeInfo(
    val currentModeType: Int?,
    val persistedDeviceType: Int?,
)
