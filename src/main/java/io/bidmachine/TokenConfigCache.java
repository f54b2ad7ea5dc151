package io.bidmachine;

import java.util.concurrent.ConcurrentHashMap;

import io.bidmachine.protobuf.InitResponse;

/**
 * The init response's token settings by ad format.
 */
public final class TokenConfigCache {

    public static final ConcurrentHashMap<AdFormat, InitResponse.TokenConfiguration> tokenConfigMap =
            new ConcurrentHashMap<>();

    private TokenConfigCache() {
    }
}
