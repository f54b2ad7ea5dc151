/*
 * Each invocation builds a fresh PackageQuery from the hub's current config.
 */
package ru.fp.sdk.corext

class PackageQueryFactory(
    private val source: ServiceHub,
) : () -> PackageQuery {
    override fun invoke() = PackageQuery(source.config)
}
