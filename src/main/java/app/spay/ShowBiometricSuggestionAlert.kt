/*
 * Item carrying the model for a biometric suggestion alert.
 */
package app.spay

import spay.sdk.domain.model.BiometricSuggestionModel

data class ShowBiometricSuggestionAlert(val biometricSuggestionModel: BiometricSuggestionModel) : BaseItem()
