/*
 * Lists the reserved profile keys and finds one by its value, ignoring letter case, or returns
 * null.
 */
package com.eltenix.analytics.internal.modues.people

internal enum class PeopleReservedKeys(val value: String) {
    Cheater("cheater"),
    Tester("tester");

    companion object {
        fun contains(key: String): PeopleReservedKeys? =
            entries.find {
                it.value.equals(key, ignoreCase = true)
            }
    }
}
