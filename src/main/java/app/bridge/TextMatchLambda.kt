/*
 * Holds one string and a case index: case 0 tests the input for equality with text, so a null
 * input gives false. Case 1 fills a content Uri.Builder with text as the platform parameter, and
 * any other index wraps text with the input's field.
 */
package app.bridge

import android.net.Uri

class TextMatchLambda(
    val text: String,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
    0 -> {
        val value = input as String?
        return value == text
    }
    1 -> {
        val builder = input as Uri.Builder
        builder.scheme("content")
            .authority("mrgs_app_age_gate_sandbox")
            .path("getUserAgeData")
            .appendQueryParameter("platform", text)
        return Unit
    }
    else -> {
        val failureContent = input as ru.evtatia.sdk.auth.finishing.failure.k_2
        return ru.evtatia.sdk.auth.finishing.failure.presentation.f_2(text, failureContent.a)
    }
}
    }
}
