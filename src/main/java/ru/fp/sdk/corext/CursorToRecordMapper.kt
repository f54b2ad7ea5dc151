/*
 * Reads the first row of a Cursor into CipherParams, taking the encrypted data as a blob and the
 * IV through ByteDecoder.readBytes.
 */
package ru.fp.sdk.corext

import android.database.Cursor

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object CursorToRecordMapper : Lambda<CipherParams?>(1), Function1<Cursor?, CipherParams?> {
    override fun invoke(p1: Cursor?): CipherParams? {
        // A null cursor throws through the non-null assertion; an empty cursor yields null.
        if (!p1!!.moveToFirst()) return null
        // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
        val encryptedIdx = p1.getColumnIndexOrThrow(ConstantStrings2.secondString)
        val ivIdx        = p1.getColumnIndexOrThrow(ConstantStrings2.fourthString)
        return CipherParams(
            encryptedData = p1.getBlob(encryptedIdx),
            encryptionIv  = ByteDecoder.readBytes(p1, ivIdx)
        )
    }
}
