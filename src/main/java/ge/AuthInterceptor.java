package ge;

import gc.ComponentRegistry;
import games.my.mrgs.internal.api.Chain;
import games.my.mrgs.internal.api.HttpResponse;
import games.my.mrgs.internal.api.Interceptor2;
import games.my.mrgs.internal.api.RequestBuilder;

import java.io.IOException;

/**
 * Adds the client's version and project id to every JSON API request. The tree shows neither the
 * header names nor any other value: they are named like the SDK's other "mrgs-" headers.
 */
public final class AuthInterceptor implements Interceptor2 {
    public final ComponentRegistry providers;

    public AuthInterceptor(ComponentRegistry providers) {
        this.providers = providers;
    }

    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        RequestBuilder builder = chain.request.newBuilder();
        builder.addHeader("mrgs-client-version", providers.clientVersion);
        builder.addHeader("mrgs-project-id", providers.projectId);
        return chain.proceed(builder.build());
    }
}
