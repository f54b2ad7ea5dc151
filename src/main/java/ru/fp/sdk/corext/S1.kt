/*
 * Function1 that takes a StringBuilder and appends three values to it: LinePrefix.value, a string
 * rebuilt from a 13-byte table, and the integer held in first. The companion exposes one shared
 * INSTANCE.
 */
package ru.fp.sdk.corext

import decode.ByteAppender
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.text.Charsets

class StringBuilderFormatter : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as StringBuilder
        val encoded = byteArrayOf(32, 63, -94, 61, 96, -54, 87, 59, 32, 51, 40, 98, 96)
        // first serves both as the first gap size and as the last value appended.
        val first = 2
        // Gap sizes used after the first three copied bytes; once step reaches 3, index moves only
        // by what appendAndAdvance returns.
        val steps = listOf(first, 4, 4)
        val decoded = ArrayList<Byte>()
        var index = 0
        var step = 0
        // Rebuilds the text from the byte table, skipping the listed gaps
        while (index < 13) {
            index = ByteAppender.appendAndAdvance(encoded[index], decoded, index, 1)
            if (step < steps.size) {
                index += steps[step]
                step++
            }
        }
        val text = String(decoded.toByteArray(), Charsets.UTF_8)
        builder.append(*arrayOf<Any?>(LinePrefix.value, text, first))
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = StringBuilderFormatter()
    }
}
