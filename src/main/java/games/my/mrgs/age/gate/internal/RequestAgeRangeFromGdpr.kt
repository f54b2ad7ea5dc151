package games.my.mrgs.age.gate.internal

import android.content.Context
import games.my.mrgs.age.gate.MRGSAgeGateErrors
import games.my.mrgs.age.gate.internal.exceptions.MRGSAgeGateException
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.gdpr.internal.ComplianceInfo
import games.my.mrgs.gdpr.internal.DefaultGdprModule
import games.my.mrgs.utils.optional.Consumer
import kotlin.coroutines.suspendCoroutine

/**
 * When remoteConfigBefore is false, the agreement is read from the repository. When it is
 * true, it is loaded through loadAgreement, and the call suspends until
 * GdprMetricReporter#accept resumes the continuation (BaseAgeGate's compiled body, moved).
 */
internal suspend fun BaseAgeGate.requestAgeRangeFromGdpr(context: Context, requestAgeInfoBefore: Boolean): ComplianceInfo? {
    val module = MRGSGDPR.getInstance() as DefaultGdprModule
    if (!requestAgeInfoBefore) {
        return module.repository.getLatestCompliance(context)
    }
    val projectId = AgeGateStore.projectId
    // BEFORE mode needs the projectId from setUp. Without it the call fails with
    // INVALID_PARAMS.
    if (projectId.isNullOrEmpty()) {
        throw MRGSAgeGateException(
            MRGSAgeGateErrors.INVALID_PARAMS.code,
            "Invalid condition: MRGSAgeGateConfig#remoteConfig is BEFORE, but MRGSAgeGate#setUp has never been called."
        )
    }
    @Suppress("UNCHECKED_CAST")
    return suspendCoroutine { continuation -> module.loadAgreement(context, projectId, GdprMetricReporter(continuation) as Consumer<ComplianceInfo>) }
}
