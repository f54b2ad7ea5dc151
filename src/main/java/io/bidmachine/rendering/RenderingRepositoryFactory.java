/*
 * Static entry point that builds a RenderingRepository for a cached ad, plus public static slots
 * for an initialization flag, an initializer function, callbacks and a result dispatcher. Nothing
 * in this class reads or writes those slots, so whoever assigns them controls their contents.
 */
package io.bidmachine.rendering;

import io.bidmachine.ResultDispatcher;
import io.bidmachine.rendering.internal.ComponentContext;
import io.bidmachine.rendering.internal.repository.RenderingRepository;
import io.bidmachine.util.SdkDispatchers;
import io.bidmachine.util.cache.AdCacheEntry;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.e_2;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.b0_2;

import sdk.support.SdkCallbacks;

public abstract class RenderingRepositoryFactory {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static volatile Function0 initializer;

    public static SdkCallbacks provider;

    public static ResultDispatcher config;

    /**
     * Each call builds a new repository: the cache entry is wrapped in a RenderingSource, the
     * second argument is built from SdkDispatchers' default dispatcher, and every repository
     * shares ComponentContext.instance.
     */
    public static RenderingRepository createRepository(AdCacheEntry cacheEntry) {
        return new RenderingRepository(
                new RenderingSource(cacheEntry),
                b0_2.b(e_2.d(
                        b0_2.e(),
                        SdkDispatchers.instance.getDefault()
                )),
                ComponentContext.instance
        );
    }
}
