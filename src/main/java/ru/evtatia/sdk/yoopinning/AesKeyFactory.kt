/*
 * Produces an AesKey by decrypting repository.encryptedKeyData with AES/GCM, using a key recovered
 * from repository.keyData; each invoke repeats the whole chain, with no caching.
 */
package ru.evtatia.sdk.yoopinning

import org.jose4j.keys.AesKey
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import ru.evtatia.sdk.auth.location.di.ObjectHolder

internal class AesKeyFactory(
    private val repository: CertRepositoryImpl
) : () -> AesKey {

    override fun invoke(): AesKey {
        val keyNamespace = ObjectHolder.decode(PinningUtils.decompressString(ObjectHolder.decode(repository.keyData)))
        // Cipher.init rejects this key unless the decoded array is 16, 24 or 32 bytes long.
        val secretKey = SecretKeySpec(keyNamespace, 0, keyNamespace.size, "AES")

        val encryptedKey = repository.encryptedKeyData
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The IV is taken from the first 16 bytes of the key itself
        cipher.init(
            Cipher.DECRYPT_MODE,
            secretKey,
            GCMParameterSpec(128, secretKey.encoded.sliceArray(0 until 16))
        )
        // doFinal throws if the 128-bit GCM tag does not verify.
        return AesKey(ObjectHolder.decode(cipher.doFinal(ObjectHolder.decode(PinningUtils.decompressString(ObjectHolder.decode(encryptedKey)))).toString(Charsets.UTF_8)))
    }
}
