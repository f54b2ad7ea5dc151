package app.spay

/** Which of BiometricStateManager's flags resetToggles clears, by ordinal (the last clears all three). */
enum class ToggleKind { AUTH_BY_BANK, PENDING, LOCKED, ALL }

typealias AuthMethod = ToggleKind
