@file:JvmName("UnquoteBraces")

package ru.evtatia.sdk.two_fa.phoneCall.presentation

// Moved here from PhoneCallComposablesKt.kt (a merged hub that stays out of the build); the
// notifications named it f_2.r.

fun unquoteBraces(text: String): String {
    // Either quote type is stripped before '{' and after '}' independently. For example "{"k":1}"
    // becomes {"k":1}.
    return text.replace(Regex("[\"']\\{"), "{").replace(Regex("\\}[\"']"), "}")
}
