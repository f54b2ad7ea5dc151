/*
 * Encrypts and decrypts data with AES-GCM under a data key that is only ever held in sealed form.
 * The sealed key sits in keyFlow when it is sealed with the keystore alias, or in fallbackKeyFlow
 * when it is sealed with the key from CryptoKeys.createSecretKey. refreshKey or saveKey must set
 * one of the flows before cryptWithKey or encryptToBase64 runs. Until then, keyFlow is null and
 * fallbackKeyFlow.value!! throws. Each crypt call unseals the data key again, so the plain key is
 * never kept in a field.
 */
package ru.fp.sdk.corext

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class SecretStore(
    val alias: String,
    val contextHolder: ComponentHolder,
    val keyStorage: Lazy<KeyStorage>,
) : Store {

    /**
     * Sealed with the keystore alias. When this is non-null it wins over fallbackKeyFlow in every
     * read.
     */
    val keyFlow = MutableStateFlow<ByteArray?>(null)
    /**
     * Sealed with the createSecretKey key. It is read only while keyFlow is null.
     */
    val fallbackKeyFlow = MutableStateFlow<ByteArray?>(null)

    // Encrypted output is the ciphertext followed by the 12-byte IV.
    fun aesGcmCrypt(
        bytes: ByteArray,
        secret: SecretKeySpec,
        isEncrypt: Boolean,
    ): ByteArray {
        // The transformation name is kept as bytes and rebuilt by decodeWith on every call.
        val transform = byteArrayOf(
            65, 38, -101, -86, 89, 69, 58, -79, 83, -116, -26, 68, -109, 47, 62, -84, -118, 71, -7, 13, 67,
            -5, -85, -127, -67, 77, -6, -88, -58, -113, 47, 37, 43, 78, 118, -16, -82, 111, -27, 91, 80, -11, 98,
            97, 61, 27, -30, -64, 100, 118, 73, 100, 121, 115, 105, -17, -72, 110, -43, 23, 12, 103, -101, -8, -66,
        ).decodeWith(listOf(4, 2, 4, 3, 2, 4, 4, 2, 3, 2, 2, 4, 2, 2, 2, 3, 3))
        val cipher = javax.crypto.Cipher.getInstance(transform)
        if (isEncrypt) {
            // A fresh random IV is drawn for each encryption, so the same input encrypts
            // differently each time.
            val iv = ByteArray(12).also { RandomSource.random.nextBytes(it) }
            cipher.init(
                javax.crypto.Cipher.ENCRYPT_MODE,
                secret,
                GCMParameterSpec(128, iv),
            )
            // cipher.iv is the IV passed to init. It is appended so the decrypt branch can find it
            // in the last 12 bytes.
            return cipher.doFinal(bytes) + cipher.iv
        } else {
            // For example, a 40-byte input splits into payload bytes 0..27 and IV bytes 28..39.
            // Inputs shorter than 12 bytes make copyOfRange throw, and cryptWithKey catches that.
            val payload = bytes.copyOfRange(0, bytes.size - 12)
            val iv = bytes.copyOfRange(bytes.size - 12, bytes.size)
            cipher.init(
                javax.crypto.Cipher.DECRYPT_MODE,
                secret,
                GCMParameterSpec(128, iv),
            )
            return cipher.doFinal(payload)
        }
    }

    /**
     * If decryption fails, cryptWithKey hands back the input bytes, and those are then decoded as
     * UTF-8 text.
     */
    fun decryptToString(bytes: ByteArray): String =
        cryptWithKey(
            bytes = bytes,
            isEncrypt = false,
        ).toString(Charsets.UTF_8)

    /**
     * If encryption fails, the result is the plain UTF-8 bytes of str.
     */
    fun encryptString(str: String): ByteArray =
        cryptWithKey(
            bytes = str.toByteArray(Charsets.UTF_8),
            isEncrypt = true,
        )

    // On any failure the error is logged and the input is returned unchanged.
    fun cryptWithKey(
        bytes: ByteArray,
        isEncrypt: Boolean,
    ): ByteArray {
        // First unseals the data key from whichever flow is set, then wraps it as a SecretKeySpec
        // for aesGcmCrypt. Any exception on the way becomes Result.failure.
        val keyRes = try {
            // If contextHolder is not an AppComponentHolder, this cast throws. The Throwable catch
            // below handles it.
            val ctx = (contextHolder as AppComponentHolder).context
            val encryptedKey = keyFlow.value
            val plainKey = if (encryptedKey != null) {
                CryptoUtils.cryptWithKeyAlias(
                    CryptoKeys.formatLabel(alias),
                    CryptoKeys.keyStore,
                    encryptedKey,
                    false,
                )
            } else {
                // This branch runs only when keyFlow is null. If fallbackKeyFlow is also null, the
                // !! throws here.
                CryptoUtils.aesGcmTransform(
                    fallbackKeyFlow.value!!,
                    CryptoKeys.createSecretKey(ctx, alias),
                    false,
                )
            }
            // The algorithm name for the key spec is also rebuilt from bytes by decodeWith.
            val secret = SecretKeySpec(
                plainKey,
                byteArrayOf(65, 31, -53, -40, 69, 30, -66, 83, 114, 97).decodeWith(listOf(3, 2, 2)),
            )

            Result.success(aesGcmCrypt(bytes, secret, isEncrypt = isEncrypt))
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than wrapped, so it keeps propagating instead of
            // being logged.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }.onFailure {
            // The log tag and message are rebuilt from bytes by decodeWith, and only when a
            // failure occurs.
            val msg = byteArrayOf(
                75, -90, 24, -80, 101, -109, -23, 3, 121, 121, 77, 88, 82, -49, -104, 77, 101, -25, -71, 25,
                112, 103, 95, -90, 111, 9, -92, -110, 97, 115, 106, -58, -7, 105, -89, 6, 61, 116, 25, -8, -88, 111,
                -103, -38, 114, -112, 118, 121, 36, 49, -90,
            ).decodeWith(listOf(3, 3, 3, 3, 3, 3, 4, 3, 3, 3, 2, 2, 3))
            val errMsg = byteArrayOf(
                102, -60, -29, 97, 11, -112, 105, 122, 59, 108, 102, 7, -3, -34, 101, -128, 105, 100, 116,
                -84, -71, 32, -60, -20, 68, -108, 116, -74, 58, 110, 111, -101, -125, 103, 32, 121, 35, -59, 104,
                26, -26, -106, -88, 97, -38, -56, -7, 55, 110, -82, -64, 100, 75, -67, 110, 108, 97, -24, 101, 39,
                -11, -119, 34, 32, -111, 30, 100, 54, 24, -20, 97, 41, 85, -122, -127, 116, 32, 49, 97, -21, 48, 32,
                -52, 3, 119, -38, -50, 105, 88, 119, 126, 117, 116, -20, 95, -113, 104, 72, 120, 125, -35, 32, 126,
                103, 59, 107, 91, 14, -110, 101, -28, 61, -93, 121, -124, -63, -91, 58, 32, -58, 85, 102, 61, 7,
                114, 23, 30, 111, 89, -14, 109, 71, 113, -33, 65, 32, -103, -119, 99, 107, -92, -55, -58, -24, 101,
                -54, 93, 121, -10, -78, 127, 115, -94, 113, 116, -7, 24, 76, 85, 111, 36, -3, -3, 79, 114, 111, -50,
                101, 115, -61, 110, 73, 46, -116, 58, -103, -37, 32, 69, -62, 77, 111, 118, 101, 32, 116, 111, 32,
                99, 108, 101, 97, 114, 116, 101, 120, 116, 32, 102, 108, 111, 119,
            ).decodeWith(
                listOf(
                    2, 2, 2, 4, 2, 3, 4, 3, 3, 3, 4, 4, 2, 3, 2, 4, 2, 3, 4, 2, 2, 2, 2, 4, 3, 4, 3,
                    3, 3, 4, 2, 2, 2, 2, 4, 3, 4, 2, 3, 2, 4, 4, 2, 4, 4, 2,
                ),
            )
            SdkLogger.error(msg, errMsg, it, true)
        }
        return keyRes.getOrElse { bytes }
    }

    /**
     * Does the same key lookup as cryptWithKey but has no try, so any failure propagates to the
     * caller. It hashes the UTF-8 input followed by the plain data key. NO_WRAP keeps the Base64
     * text on one line.
     */
    fun encryptToBase64(str: String): String {
        val ctx = (contextHolder as AppComponentHolder).context
        val encryptedKey = keyFlow.value
        val plainKey = if (encryptedKey != null) {
            CryptoUtils.cryptWithKeyAlias(
                CryptoKeys.formatLabel(alias),
                CryptoKeys.keyStore,
                encryptedKey,
                false,
            )
        } else {
            CryptoUtils.aesGcmTransform(
                fallbackKeyFlow.value!!,
                CryptoKeys.createSecretKey(ctx, alias),
                false,
            )
        }
        return Base64.encodeToString(
            CryptoUtils.hash(str.toByteArray(Charsets.UTF_8) + plainKey),
            Base64.NO_WRAP,
        )
    }

    // Loads the stored key and checks which key can read it; creates a new one when none can.
    suspend fun refreshKey() {
        // Reading the Lazy value creates the storage on first use.
        val storage = keyStorage.value
        val dao = storage.dao
        val storedKey = withContext(Dispatchers.IO) {
            dao.readKey()
        }
        val ctx = (contextHolder as AppComponentHolder).context
        // If saveKey fails here, storedKey stays null. The !! in both checks below then throws and
        // is caught, so control reaches the second saveKey and, if that fails too, the
        // fallback-sealed key.
        if (storedKey == null) {
            try {
                saveKey()
                return
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Falls through to the checks below.
            }
        }
        try {
            // The result is discarded. The call only tests whether the keystore alias can unseal
            // the stored key.
            CryptoUtils.cryptWithKeyAlias(
                CryptoKeys.formatLabel(alias),
                CryptoKeys.keyStore,
                storedKey!!,
                false,
            )
            // The flow gets the sealed bytes, not the unsealed key.
            keyFlow.value = storedKey
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The keystore key cannot read it; the fallback key is tried next.
        }
        val secretKey = CryptoKeys.createSecretKey(ctx, alias)
        try {
            // This is the same kind of test, using the key derived from the context and alias.
            CryptoUtils.aesGcmTransform(storedKey!!, secretKey, false)
            fallbackKeyFlow.value = storedKey
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Neither key can read it; a new key is created.
        }
        try {
            saveKey()
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Falls back to a new key sealed with the fallback key.
        }
        // Here the new key is sealed with secretKey (true means encrypt) instead of the keystore
        // alias, so only fallbackKeyFlow is set.
        val newKey = CryptoUtils.aesGcmTransform(CryptoKeys.generateAesKey(), secretKey, true)
        val fallbackStorage = keyStorage.value
        // The dao is bound before use. It is the same Lazy instance that refreshKey read from at
        // the start.
        fallbackStorage.dao.ensureBound()
        val fallbackDao = fallbackStorage.dao
        withContext(Dispatchers.IO) {
            fallbackDao.writeKey(newKey)
        }
        fallbackKeyFlow.value = newKey
    }

    // Creates a new key, seals it with the keystore alias and stores it.
    suspend fun saveKey() {
        val keyAlias = CryptoKeys.formatLabel(alias)
        val newKey = CryptoKeys.generateAesKey()
        // Only the sealed form is published and stored. The plain newKey is dropped when this
        // method returns.
        val encryptedKey = CryptoUtils.cryptWithKeyAlias(
            keyAlias,
            CryptoKeys.keyStore,
            newKey,
            true,
        )
        keyFlow.value = encryptedKey
        val storage = keyStorage.value
        storage.dao.ensureBound()
        val dao = storage.dao
        withContext(Dispatchers.IO) {
            // Writes to storage on the IO dispatcher, after keyFlow has already been set.
            dao.writeKey(encryptedKey)
        }
    }
}

// Takes one byte, then skips ahead by the next of [steps] while any are left.
private fun ByteArray.decodeWith(steps: List<Int>): String {
    val bytes = ArrayList<Byte>()
    var index = 0
    var stepIndex = 0
    // For example, steps [2, 1] over six bytes keep byte 0, jump to 3, keep it, jump to 5, keep
    // it, and then stop at 6.
    while (index < size) {
        bytes.add(this[index])
        index++
        if (stepIndex < steps.size) {
            index += steps[stepIndex]
            stepIndex++
        }
    }
    // Bytes that do not form valid UTF-8 decode to replacement characters rather than throwing.
    return String(bytes.toByteArray(), Charsets.UTF_8)
}
