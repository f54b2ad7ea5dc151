/*
 * Receives a failed self-diagnostic test together with its reason and a data map, writes a warning
 * to the SDK log and sends a tracker event that carries the test key, the reason and the data
 * serialized as JSON. Any exception raised while doing so is logged as an error and goes no
 * further.
 */
package games.my.mrgs.internal.diagnostics

import games.my.mrgs.MRGSLog
import games.my.mrgs.tracker.MRGSTracker
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Function reference that logs a failed self-diagnostic test and reports it to the tracker.
 */
internal class SelfDiagnosticsCoreReporter(
    arity: Int, receiver: Any?,
    owner: java.lang.Class<*>?, name: String,
    signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<SelfDiagnostics.Tests, String, Map<*, *>, Any?> {

    override fun invoke(test: SelfDiagnostics.Tests, reason: String, data: Map<*, *>) {
        try {
            val customParams = JSONObject(data)
            MRGSLog.warning("SelfDiagnostic: test: $test, reason: $reason, data: $customParams")
            MRGSTracker.trackEvent(
                "mrgs_sdk_self_diagnostic",
                mutableMapOf<String, Any>("customString1" to "mrgs_sdk_self_diagnostic",
                    "customString2" to test.key,
                    "customString3" to reason,
                    "customParams" to customParams.toString()
                )
            )
        } catch (e: Exception) {
            // Reached when building the JSON or tracking the event fails, so the data is printed
            // as <unknown> because customParams may never have been built.
            MRGSLog.error("SelfDiagnostic: test: $test, reason: $reason, data: <unknown>", e)
        }
    }
}
