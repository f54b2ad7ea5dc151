package games.my.mrgs.internal.api;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The SDK's HTTP call, kind 5 of the shrinker-merged app/codec/MultiAdapter (which stays out of the
 * build): sends the request (secondary) through the client's (primary) interceptors, then over the
 * connection, with the client's timeouts.
 */
public final class HttpCall {
    public final Object primary;
    public final Object secondary;

    public HttpCall(Object client, Object request) {
        this.primary = client;
        this.secondary = request;
    }

    public HttpResponse execute() throws IOException {
        return newCall();
    }

    public HttpResponse newCall() throws IOException {
        RequestIdGeneratorSnapshot client = (RequestIdGeneratorSnapshot) primary;
        HttpRequest request = (HttpRequest) secondary;
        ArrayList<Object> interceptors = new ArrayList<>(client.interceptors);
        interceptors.add(new ConnectionInterceptor());
        return new Chain(request, this, interceptors, client.start, client.step, client.counter, 0).proceed(request);
    }
}
