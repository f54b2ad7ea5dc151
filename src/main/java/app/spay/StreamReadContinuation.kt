/*
 * Keeps the InputStream and result that StreamDecryptor.process needs across a suspension, and
 * calls process again with this continuation on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for [StreamDecryptor.process]. */
class StreamReadContinuation(
    val owner: StreamDecryptor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var label: Int = 0
    var stream: InputStream? = null
    var result: Any? = null

    /**
     * Declares the checked IO and security exceptions that the call to process can propagate, for
     * Java callers.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags this as a resumption, and the low bits still carry the state number.
        this.label = label or Int.MIN_VALUE
        return owner.process(null, this)
    }
}
