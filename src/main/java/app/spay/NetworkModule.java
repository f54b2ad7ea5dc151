/*
 * Wraps the anonymizer's OkHttpClient in a ContextHolder; the cast fails if httpClient holds any
 * other type.
 */
package app.spay;

import app.holder.NoOpAnonymizer;

import common.ContextHolder;

import okhttp3.OkHttpClient;

public final class NetworkModule {

    public final ContextHolder client;

    public NetworkModule(NoOpAnonymizer anonymizer) {
        this.client = new ContextHolder((OkHttpClient) anonymizer.httpClient);
    }
}
