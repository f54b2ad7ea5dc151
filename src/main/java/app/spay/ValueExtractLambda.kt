package app.spay

/**
 * Suspend mapper that returns the loading status held by a LoadingState2.
 */
class ValueExtractLambda {
    suspend operator fun invoke(value: LoadingState2): LoadingStatus {
        return value.loadingStatus
    }
}
