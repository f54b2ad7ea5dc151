/*
 * Lambda that passes storage's context, a file name built from the package name, and the master
 * key to b_2.a, returning its result.
 */
package app.spay

import kotlin.jvm.internal.Lambda

internal class EncryptedPrefsFactory(
    val storage: SecureStorage,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val context = storage.context
        // No separator is added: package com.x gives com.xat_store.
        val fileName = context.packageName + "at_store"
        val alias = storage.masterKey.getOrThrow()

        return androidx.security.crypto.b_2.a(
            context,
            fileName,
            alias
        )
    }

}
