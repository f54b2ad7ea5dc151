package app.gdpr

import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import app.consent.GdprDialogFragment
import games.my.mrgs.gdpr.internal.ShowOptions
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The agreement dialog's session (app/media2/MediaHelper kind 5): the dialog while it is shown, its
 * options, the receiver of its result, and whether the result went out.
 */
internal class GdprController(
    @JvmField var dialogFragment: GdprDialogFragment?,
    @JvmField val showOptions: ShowOptions,
    @JvmField val receiver: ResultReceiver
) {
    @JvmField val resultSent = AtomicBoolean(false)
    @JvmField val handler = Handler(Looper.getMainLooper())
}
