package spay.sdk.data.dto.response.binding

// The card-binding answers of the payment API; nothing built reads their fields yet.
class BindingSessionResponseBodyDto
class BindingV3SessionResponseBodyDto
class CreateBindingOtpResponseBodyDto
class PayBindingResponseBodyDto
