package spay.sdk.domain.model

/** Which helper screen the payment flow shows. */
enum class HelperScenario { BNPL }
