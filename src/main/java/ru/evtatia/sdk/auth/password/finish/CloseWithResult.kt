/*
 * Finish effect whose only payload is an Intent meant as the closing result.
 */
package ru.evtatia.sdk.auth.password.finish

import android.content.Intent

internal data class CloseWithResult(val data: Intent) : FinishEffect()
