/*
 * Wraps a Context in a suspending call that returns Flows.forContext for it.
 */
package ru.fp.sdk.corext

import android.content.Context

class ContextLambda(private val context: Context) {
    suspend operator fun invoke(): Any? { // NOSONAR
        return Flows.forContext(context)
    }
}
