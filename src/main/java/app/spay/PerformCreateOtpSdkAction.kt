package app.spay

/**
 * Выполнить создание OTP SDK
 *
 * @property effect обработчик
 */
data class PerformCreateOtpSdkAction(val effect: () -> Unit) :
    BaseToggleState()
