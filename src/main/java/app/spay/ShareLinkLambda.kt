/*
 * Shares a text built from a result through the system chooser: a plain-text ACTION_SEND intent is
 * wrapped in a chooser and started from the fragment, and any exception is logged instead of
 * thrown.
 */
package app.spay

import android.content.Intent
import androidx.fragment.app.Fragment
import com.jalrorel.game.free.superfarmers.R
import com.safedk.android.utils.Logger

class ShareLinkLambda(
    val fragment: BnplAgreementFragment,
) {
    suspend operator fun invoke(item: SpayResult) {
        // Exceptions, such as requireContext failing on a detached fragment, are logged at ERROR
        // and swallowed.
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    SpayUtils.resolveText(
                        item,
                        fragment.requireContext(),
                    ),
                )
            }
            // The start goes through the companion helper, which drops null intents.
            safedkStartActivity(
                fragment,
                Intent.createChooser(
                    intent,
                    fragment.getString(R.string.spay_bnpl_share_link_choose_application),
                ),
            )
        } catch (e: Exception) {
            SpayLogger.log(
                null,
                e,
                LogLevel.ERROR,
                "SHARE LINK EXCEPTION",
                1,
            )
        }
    }

    companion object {
        @JvmStatic
        fun safedkStartActivity(fragment: Fragment, intent: Intent?) {
            // Logs a fixed debug line before every start attempt, even when the intent is null.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
