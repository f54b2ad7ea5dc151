/*
 * Fetches the integration-checker record for a reified hint type and casts it to that type.
 * withDiagnostic passes that record as the receiver of a block.
 */
package games.my.mrgs.internal.utils

import androidx.annotation.Keep
import app.integration.IntegrationChecker
import app.integration.IntegrationHint

@Keep
inline fun <reified T : IntegrationHint> getDiagnosticInfo(): T = IntegrationChecker.getSdk(T::class.java) as T

@Keep
inline fun <reified T : IntegrationHint> withDiagnostic(block: T.() -> Unit) {
    val hint = IntegrationChecker.getSdk(T::class.java) as T
    block.invoke(hint)
}
