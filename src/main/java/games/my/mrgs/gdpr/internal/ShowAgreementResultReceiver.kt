/*
 * Handles the user's answer from the agreement dialog. On acceptance it stores the agreed version
 * and reports the acceptance with a country and an advertising flag. It then passes the accepted
 * agreement to the module's show listener and to the optional callback. On refusal, both get a
 * cancellation error instead.
 */
package games.my.mrgs.gdpr.internal

import android.app.Activity
import android.util.Log
import games.my.mrgs.MRGSError
import games.my.mrgs.gdpr.MRGSGDRPShowResult
import games.my.mrgs.utils.optional.BiConsumer
import java.util.Locale

internal class ShowAgreementResultReceiver(
    private val gdpr: DefaultGdprModule,
    private val activity: Activity,
    private val requestCode: Int,
    private val projectId: String?,
    private val complianceInfo: ComplianceInfo?,
    private val hash: String,
    private val callback: BiConsumer<ShowResultImpl?, MRGSError?>?
) : GDPRDialogResultReceiver() {
    override fun onAgreementResult(isAccepted: Boolean, withAdvertising: Boolean) {
        val repository = gdpr.repository

        Log.d(
            "MRGSGDPR",
            "MRGSGDPDialog#onAgreementAccepte: isAccepted: $isAccepted, withAdvertising: $withAdvertising"
        )

        if (isAccepted) {
            // Advertising consent already stored in the repository stays in effect, even if this
            // dialog left it unchecked.
            val withAdvertising =
                withAdvertising || repository.isAdvertisingAccepted(activity)
            repository.setAgreedVersion(
                activity,
                requestCode,
                projectId,
                withAdvertising
            )

            // The country from the compliance info is used first; without it, the country of the
            // device's default locale is used.
            val country = complianceInfo?.country ?: Locale.getDefault().country

            gdpr.agreementStore.sendUserAcceptedAgreement(requestCode, hash, country, withAdvertising)

            // The accepted agreement is read from the repository after the version was stored
            // above.
            val result = ShowResultImpl(
                MRGSGDRPShowResult.Reason.AGREEMENT_ACCEPTED, repository.getAcceptedAgreement(activity)
            )
            gdpr.onShowListener?.onAgreementAccepted(result)
            callback?.accept(result, null)
        } else {
            val ex = MRGSError(-1, "Canceled")
            gdpr.onShowListener?.onAgreementError(ex)
            callback?.accept(null, ex)
        }
    }
}
