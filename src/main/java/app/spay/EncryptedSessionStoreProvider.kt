/*
 * Builds a SharedPreferences on each call from the owner's context, a store name of the package
 * name followed by session_store, and the owner's master key; getOrThrow rethrows if the key
 * failed.
 */
package app.spay

import android.content.SharedPreferences
import androidx.security.crypto.b_2

class EncryptedSessionStoreProvider(private val owner: StoreConfig) : () -> SharedPreferences { override fun invoke(): SharedPreferences = (b_2.a(owner.context, owner.context.packageName + "session_store", owner.masterKey.getOrThrow())) }
