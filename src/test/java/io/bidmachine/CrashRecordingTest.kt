/*
 * Calls BidMachineExceptionHandler.uncaughtException directly and checks both of its effects. The
 * throwable reaches the handler given to the constructor, and one crash file is written. Its
 * parsed fields give the throwable's message, its cause's message and the current session's start
 * time.
 */
package io.bidmachine

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashRecordingTest {

    @Test
    fun uncaughtCrashIsSavedAndHandedOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var handedOn: Throwable? = null
        // The lambda records what is handed on, in place of a real default handler.
        val handler = BidMachineExceptionHandler(context) { _, e -> handedOn = e }
        val crash = RuntimeException("boom", IllegalStateException("inner"))

        handler.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, handedOn)
        // single() fails if there is no crash file or more than one.
        val saved = context.crashFiles().single().readText().parseCrash()!!
        assertEquals("java.lang.RuntimeException: boom", saved["message"])
        assertEquals("java.lang.IllegalStateException: inner", saved["extendedMessage"])
        assertEquals(SessionManager.get().sessionStartTime.toString(), saved["startMs"])
    }
}
