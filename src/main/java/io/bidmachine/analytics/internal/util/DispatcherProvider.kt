/*
 * Hands out coroutine dispatchers through one shared instance whose factories return the standard
 * Main, IO and Default dispatchers. The constructor takes factories, so other dispatchers can be
 * supplied, and each factory runs only on the first use of its dispatcher.
 */
package io.bidmachine.analytics.internal.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DispatcherProvider(
    mainProvider: () -> CoroutineDispatcher,
    ioProvider: () -> CoroutineDispatcher,
    defaultProvider: () -> CoroutineDispatcher,
) {

    /**
     * By default, lazy initialization is synchronized, so concurrent first calls still run each
     * factory only once.
     */
    private val mainDispatcher by lazy(mainProvider)
    private val ioDispatcher by lazy(ioProvider)
    private val defaultDispatcher by lazy(defaultProvider)

    fun getDefaultDispatcher(): CoroutineDispatcher = defaultDispatcher

    fun getIoDispatcher(): CoroutineDispatcher = ioDispatcher


    companion object {
        private val MainDispatcherFactory: () -> CoroutineDispatcher = {
            Dispatchers.Main
        }

        private val IoDispatcherFactory: () -> CoroutineDispatcher = {
            Dispatchers.IO
        }

        private val DefaultDispatcherFactory: () -> CoroutineDispatcher = {
            Dispatchers.Default
        }

        private val defaultInstance: DispatcherProvider =
            DispatcherProvider(MainDispatcherFactory, IoDispatcherFactory, DefaultDispatcherFactory)

        @JvmStatic
        fun getInstance(): DispatcherProvider = defaultInstance
    }
}
