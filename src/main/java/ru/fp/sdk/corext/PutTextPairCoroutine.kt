package ru.fp.sdk.corext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PutTextPairCoroutine(
    private val firstText: String,
    private val secondText: String?,
    private val holder: SessionViewModel,
) {

    suspend fun run() {
        val storage = holder.scopeHolder.value

        // Throws ClassCastException if the cipher provider's value is not a SecretStore.
        val first = storage.cipherProvider.let {
            (it.value as SecretStore).encryptString(firstText)
        }

        // The second text is optional and only encrypted when present
        val second = storage.cipherProvider.let {
            secondText?.let { secondaryText ->
                (it.value as SecretStore).encryptString(
                    secondaryText
                )
            }
        }

        val params = CipherParams(
            encryptedText = first,
            encryptedSecondText = second
        )

        val insert = storage.storageProvider.value.let {
            it.provider.value.let { provider ->
                InsertValuesLambda(provider, params)
            }
        }

        // Only the insert runs on the IO dispatcher; encryption above runs on the caller's
        // context.
        withContext(Dispatchers.IO) {
            insert.run()
        }
    }
}
