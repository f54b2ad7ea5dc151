/*
 * Creates a new HostProvider on each call and never returns null.
 */
package games.my.mrgs.internal.api

internal object HostProviderInstanceFactory : () -> HostProvider? {
    override fun invoke(): HostProvider {
        return HostProvider()
    }
}
