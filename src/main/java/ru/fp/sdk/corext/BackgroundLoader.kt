/*
 * Runs a BackgroundLoadBlock on the IO dispatcher when invoked from a coroutine and returns
 * whatever that block produces.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundLoader : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        withContext(Dispatchers.IO, BackgroundLoadBlock())
}
