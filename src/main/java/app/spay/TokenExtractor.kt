/*
 * Returns BaseCollector's extraction of a non-null resolver, otherwise null.
 */
package app.spay

internal suspend fun TokenExtractor(
    resolver: String?
): Any? {
    if (resolver != null) {
        return BaseCollector.extract(resolver)
    }
    return null
}
