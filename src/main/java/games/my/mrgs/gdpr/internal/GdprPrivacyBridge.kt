/*
 * Static entry points that expose the GDPR module's compliance data as a boolean-plus-error
 * callback and as a flat Applicability value. Both methods work only when MRGSGDPR.getInstance()
 * is a DefaultGdprModule. fetchCompliance triggers a network update through its repository.
 * latestApplicability only reads what was cached or stored before.
 */
package games.my.mrgs.gdpr.internal

import android.content.Context
import annotations.RuntimeAnnotation
import games.my.mrgs.MRGSError
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.utils.optional.BiConsumer

object GdprPrivacyBridge {

    @JvmStatic
    @RuntimeAnnotation
    fun fetchCompliance(
            context: Context,
            projectId: String,
            callback: BiConsumer<Boolean, MRGSError?>) {
        val module = MRGSGDPR.getInstance()
        // Only DefaultGdprModule exposes its compliance center (repository). Any other module gets false and error
        // -401 straight away, with no network request.
        if (module !is DefaultGdprModule) {
            callback.accept(false, MRGSError(-401, "MRGSGDPR is not available"))
            return
        }

        // The callback is called from the coroutine thread where update reports its result. A null
        // info with no exception maps to false.
        module.repository.update(context, projectId) {info, exception ->
            handleComplianceResult(callback, info?.isUnderGDPR ?: false, exception)
        }
    }

    private fun handleComplianceResult(callback: BiConsumer<Boolean, MRGSError?>,
                                       isUnderGDPR: Boolean,
                                       exception: Exception?) {
        // Every failure becomes the same -402 error, and the original exception is not passed on.
        if (exception == null) {
            callback.accept(isUnderGDPR, null)
        } else {
            callback.accept(false,
                    MRGSError(-402, "Failed to fetch privacy settings"))
        }
    }

    @JvmStatic
    @RuntimeAnnotation
    fun latestApplicability(context: Context): Applicability? {
        // Null when the module is of another type or no compliance has been fetched or stored yet.
        val module = MRGSGDPR.getInstance() as? DefaultGdprModule ?: return null
        val latest = module.repository.getLatestCompliance(context) ?: return null
        // Fields without a typed accessor on the compliance object are read from its raw JSON.
        val json = latest.json
        return Applicability(
                underGdpr = latest.isUnderGDPR,
                underPipa = latest.isUnderPIPA,
                underCoppa = latest.isUnderCOPPA,
                underCcpa = latest.isUnderCCPA,
                underBrazilLgpd = latest.isUnderBrazilLGPD,
                skipAgeGate = latest.skipAgeGate,
                showUmp = json.optInt("showUmp", -1),
                showDidomi = json.optInt("shouldShowTcf", -1),
                agreementVersion = latest.agreementVersion,
                country = latest.country,
                region = json.optString("region"),
                city = latest.city
        )
    }

    /**
     * Plain value holder without equals or hashCode, so two instances compare by identity.
     */
    class Applicability(
            val underGdpr: Boolean,
            val underPipa: Boolean,
            val underCoppa: Boolean,
            val underCcpa: Boolean,
            val underBrazilLgpd: Boolean,
            val skipAgeGate: Boolean,
            val showUmp: Int,
            val showDidomi: Int,
            val agreementVersion: Int,
            val country: String,
            val region: String,
            val city: String
    )
}
