/*
 * Retries only on response code 0, which the ping treats as an unreachable server.
 */
package games.my.mrgs.internal.api

internal object HostProviderRetryOnResponse : (BaseStub, HttpRequest, HttpResponse) -> Boolean {
    override fun invoke(context: BaseStub, request: HttpRequest, response: HttpResponse): Boolean {
        return response.code == 0
    }
}
