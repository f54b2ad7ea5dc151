package spay.sdk.data.dto.response.otp

// The one-time-code answers of the payment API; nothing built reads their fields yet.
class ConfirmOtpResponseBodyDto
class CreateOtpSdkResponseBodyDto
