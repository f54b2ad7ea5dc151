/*
 * Handles events for one configured source on a background coroutine scope. Each dispatch passes
 * every incoming event to the store, then reads back what the store holds for the key and uploads
 * it by executing a ReadResponse built from the source config. Items whose storing threw are
 * uploaded directly afterwards. After a successful upload, items with and without a GDPR string go
 * to separate store calls, and those without are processed again; after a failed upload the whole
 * batch goes to a single store call.
 */
package io.bidmachine.analytics.internal.monitor

import com.explorestack.protobuf.Struct
import io.bidmachine.analytics.ReaderConfig
import io.bidmachine.analytics.internal.event.EventEntity
import io.bidmachine.analytics.internal.request.ReadResponse
import io.bidmachine.analytics.internal.store.EventStore
import io.bidmachine.analytics.internal.util.DispatcherProvider
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class AnalyticsMonitor(
    dispatcherProvider: DispatcherProvider,
    private val config: SourceConfig,
    private val repository: EventStore,
) {

    val name = config.config.name

    /**
     * SupervisorJob keeps one failed dispatch coroutine from cancelling the scope or other
     * dispatches.
     */
    private val scope = CoroutineScope(
        CoroutineName("AnalyticsMonitor: ${config.config.name}") +
                SupervisorJob() +
                dispatcherProvider.getIoDispatcher()
    )

    fun dispatch(key: String, items: List<EventEntity>) {
        scope.launch {
            val failedItems = mutableListOf<EventEntity>()
            // Only events carrying a GDPR string are passed with the key; a thrown error here is
            // caught and ignored.
            items.filter { it.gdprString != null }.load(key)
            items.forEach { item ->
                val result = item.process()
                // Only an exception thrown inside process marks the item as failed.
                if (result.isFailure) failedItems.add(item)
            }
            // Runs after every item is processed, so the read reflects this batch.
            key.loadItems()
            if (failedItems.isNotEmpty()) failedItems.upload()
        }
    }

    private fun EventEntity.process(): Result<Any> {
        return runCatching {
            if (gdprString != null) {
                repository.a(this)
            } else {
                val entity = repository.a(eventType, eventObject).getOrNull()
                if (entity == null) repository.a(this)
                else repository.b(
                    copy(
                        id = entity.id,
                        mustBeSentFirst = if (config.config.uniqueOnly) optionalDataHashCode != entity.optionalDataHashCode else true
                    )
                )
            }
        }
    }

    private fun List<EventEntity>.load(key: String): Result<Any> {
        return runCatching {
            val objects = map { it.eventObject }
            repository.a(key, objects)
        }
    }

    /**
     * Upload is skipped when the store returns an empty list.
     */
    private suspend fun String.loadItems(): Result<Any> {
        return runCatching {
            repository.a(this)
                .onSuccess { entities -> if (entities.isNotEmpty()) entities.upload() }
        }
    }

    private suspend fun List<EventEntity>.upload() {
        repository.a(this).onSuccess {
            // Awaiting keeps upload suspended until the request and its follow-up store calls
            // finish.
            scope.async {
                ReadResponse(
                    url = config.config.url,
                    sdk = config.config.name,
                    data = config.data,
                    events = this@upload,
                    response = config.settings
                ).execute()
                    .onSuccess {
                        filter { it.gdprString != null }.also { repository.b(it) }
                        filter { it.gdprString == null }.also { repository.c(it) }
                            .forEach { it.process() }
                    }.onFailure {
                        repository.c(this@upload)
                    }
            }.await()
        }
    }

    class SourceConfig(
        val config: ReaderConfig,
        val url: String,
        val data: Struct,
        val settings: ReadResponse.ContentReader
    )
}
