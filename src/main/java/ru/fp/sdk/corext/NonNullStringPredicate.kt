/*
 * Suspending predicate that is true for any non-null string, including an empty one.
 */
package ru.fp.sdk.corext

internal class NonNullStringPredicate : suspend (String?) -> Boolean {
    override suspend fun invoke(value: String?): Boolean = value != null
}
