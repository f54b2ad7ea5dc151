/*
 * OkHttp interceptor that forwards each request chain, with its handler and constants, to an
 * InterceptLambda run through b0_2.F.
 */
package app.spay;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class BridgeInterceptor implements Interceptor {

    public final ClientHandler coroutineScope;
    public final PaymentConstants sessionStore;

    public BridgeInterceptor(ClientHandler coroutineScope, PaymentConstants sessionStore) {
        this.coroutineScope = coroutineScope;
        this.sessionStore = sessionStore;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        // intercept must return a Response directly, so the value b0_2.F produces on pi.c_2.f is
        // cast straight to Response.
        return (Response) kotlinx.coroutines.b0_2.F(pi.c_2.f, new InterceptLambda(chain, this.coroutineScope, this.sessionStore, null));
    }
}
