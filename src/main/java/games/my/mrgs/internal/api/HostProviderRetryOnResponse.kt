package games.my.mrgs.internal.api

/**
 * Retries only on code 0, which ping treats as an unreachable server.
 */
internal object HostProviderRetryOnResponse : (HttpRetryController, HttpRequest, HttpResponse) -> Boolean {
    override fun invoke(context: HttpRetryController, request: HttpRequest, response: HttpResponse): Boolean {
        return response.code == 0
    }
}
