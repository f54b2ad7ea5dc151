package network

import games.my.mrgs.internal.TransferManager2
import games.my.mrgs.internal.api.HttpCall
import games.my.mrgs.internal.api.HttpRequest
import games.my.mrgs.internal.api.HttpResponse

/** Sends request through the SDK's shared HTTP client (TransferManager2's, with its interceptors). */
fun execute(request: HttpRequest): HttpResponse = HttpCall(TransferManager2.client, request).execute()
