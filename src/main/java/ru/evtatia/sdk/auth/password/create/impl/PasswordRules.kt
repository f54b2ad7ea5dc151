package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction2

/** What a set-password call gives the reducer. */
internal typealias SetPasswordResult = PasswordCreateAction2

/** The password rules beside the letters: 8 to 64 characters, Latin letters, digits and the printable ASCII symbols only. */
internal object PasswordRules {
    fun isAllowed(password: String): Boolean = password.length in 8..64 && password.all { it in '!'..'~' }
}
