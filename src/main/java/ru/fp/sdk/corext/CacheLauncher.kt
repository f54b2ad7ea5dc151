package ru.fp.sdk.corext

import android.os.SystemClock
import com.mbridge.msdk.thrid.okhttp.e0_2
import identity.IdProvider
import io.bidmachine.media3.extractor.ts.d0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.a_2
import app.security.storage.SecureStorageHelper
import util.ByteCollector
import java.util.LinkedHashSet
import java.util.LinkedList
import kotlin.math.roundToLong
import kotlin.random.Random

class CacheLauncher(
   val source: CallListener,
   val flagStore: SecureStorageHelper,
   val scope: AppScope,
   val sessionState: ConnectionState,
   val sessionStore: ControllerImpl,
   val runner: ActionCoroutine
) {
   /**
    * This is a lower bound for maxPendingCount. It is raised by raiseHighWaterMark and lowered by
    * one per successful non-search send.
    */
   val highWaterMark: MutableStateFlow<Int> = MutableStateFlow(0)
   val pendingBatches: d0_2 = d0_2(22)
   val pendingHeaders: LinkedList<HeaderRecord> = LinkedList()
   val pendingTags: LinkedList<List<Any>> = LinkedList()
   val pendingPayloads: LinkedList<PayloadRecord> = LinkedList()
   val pendingLocations: LinkedList<LocationRecord> = LinkedList()
   val pendingMetrics: LinkedList<MetricRecord> = LinkedList()
   val pendingEvents: LinkedList<EventRecord> = LinkedList()
   val pendingLogs: LinkedList<Any> = LinkedList()
   val pendingDeltas: LinkedList<List<Any>> = LinkedList()
   val pendingTracks: LinkedList<TrackRecord> = LinkedList()
   val pendingSamples: LinkedList<SampleRecord> = LinkedList()
   val pendingSpans: LinkedList<SpanRecord> = LinkedList()
   val pendingTraces: LinkedList<Any> = LinkedList()
   val pendingFlags: LinkedList<Boolean> = LinkedList()
   val pendingTokens: LinkedList<TokenRecord> = LinkedList()
   val pendingCookies: LinkedList<CookieRecord> = LinkedList()
   val pendingAttachments: LinkedList<AttachmentRecord> = LinkedList()
   val pendingResults: LinkedList<BusyState> = LinkedList()
   val pendingConfigs: LinkedList<IvKey> = LinkedList()
   val pendingRecords: LinkedList<Any> = LinkedList()
   val pendingWrites: LinkedList<WriteRecord> = LinkedList()
   val pendingGroups: LinkedList<GroupRecord> = LinkedList()
   val pendingFrames: LinkedList<FrameRecord> = LinkedList()
   val pendingPings: LinkedList<Any> = LinkedList()
   val pendingUploads: LinkedList<Any> = LinkedList()
   val pendingRetries: LinkedList<Any> = LinkedList()
   val pendingAcks: LinkedList<AckRecord> = LinkedList()
   val pendingStates: LinkedList<Any> = LinkedList()
   val pendingPairsA: LinkedList<Pair<Any?, Any?>> = LinkedList()
   val pendingPairsB: LinkedList<Pair<Any?, Any?>> = LinkedList()
   val activeSession: MutableStateFlow<SessionInfo?> = MutableStateFlow(null)
   val activeBatch: MutableStateFlow<BatchInfo?> = MutableStateFlow(null)
   val idProvider: IdProvider = IdProvider(11)
   val mutex: a_2 = a_2()
   val state: MutableStateFlow<ConfigState> = MutableStateFlow(ActiveState(0))
   val isRunning: MutableStateFlow<Boolean> = MutableStateFlow(false)
   val pendingJob: MutableStateFlow<Job?> = MutableStateFlow(null)

   fun maxPendingCount(sendAndForget: Boolean): Int {
      // The result is the largest of the high-water mark, each queue size, 1 for each active batch
      // or session, and the unsent-per-key count. With mark 2, five pending locations and an
      // active batch, it is 5.
      var batchCount: Int = highWaterMark.value
      val resultCount: Int = pendingLocations.size
      val eventsCount: Int = pendingSamples.size
      val sessionExists: Int = if (activeBatch.value != null) 1 else 0
      val sentAndForgetCount: Int = if (activeSession.value != null) 1 else 0
      val mergedFramesCount: Int = pendingResults.size
      val logsCount: Int = pendingPings.size
      val attachmentCount: Int = pendingUploads.size
      val networkDnsTime: Int = pendingRetries.size
      val customHeadersCount: Int = pendingAcks.size
      val maxTestCount: Int
      if (sendAndForget) {
         val cellEntry: d0_2 = pendingBatches
         val sentIds = (cellEntry.e as StateFlow<List<String>>).value.toSet()
         val entries = (cellEntry.d as StateFlow<List<CacheKey>>).value
         // Largest number of not yet sent entries sharing one key.
         var largest = 0
         for (group in entries.groupBy { it.key }.values) {
            // Entries whose id is already in the sent-id list are not counted.
            val testCount: Int = group.count { it.id !in sentIds }
            if (testCount > largest) {
               largest = testCount
            }
         }
         maxTestCount = largest
      } else {
         maxTestCount = 0
      }

      val counts: IntArray = intArrayOf(resultCount, eventsCount, sessionExists, sentAndForgetCount, mergedFramesCount, logsCount, attachmentCount, networkDnsTime, customHeadersCount, maxTestCount)
      for (index in 0 until 10) {
         batchCount = Math.max(batchCount, counts[index])
      }

      return batchCount
   }

   suspend fun processState(forceSend: Boolean, isAppRestart: Boolean, isHid: Boolean, state: Boolean) {
      val stateFlow = this.state
      val current: ConfigState = stateFlow.value
      val shouldForce: Boolean = forceSend || current.isForced
      val fullSync: Boolean = current.isFullSync
      if (!fullSync) {
         val entries = current.batch?.payload?.entries()
         var hasWork = false
         // Without a full sync, sending needs cached keys or batch entries, plus a queued result
         // or busy state, plus either a non-standard connection or a queued ping, upload or ack.
         // Otherwise the call only logs and returns.
         if ((pendingBatches.d as StateFlow<List<CacheKey>>).value.isNotEmpty() || entries != null && entries.isNotEmpty()) {
            val busyState: BusyState? = current.batch?.payload?.busyState()
            hasWork = (pendingResults.isNotEmpty() || busyState != null) &&
               (sessionState.connection.value !is StandardState || pendingPings.isNotEmpty() || pendingUploads.isNotEmpty() || pendingAcks.isNotEmpty())
         }

         if (!hasWork) {
            SdkLog.log(
               logTag,
               4,
               decode(
                  byteArrayOf(67, -18, -85, 97, 50, -105, 18, 59, 110, 40, 97, 30, 110, 86, 62, 111, -7, -85, 55, 54,
                     116, 93, -62, 71, 41, 32, -76, 10, 115, 94, -73, 101, -89, 22, -68, 110, 48, -118, 100, 49, 30,
                     32, -26, -51, 102, -56, -2, 6, -8, 105, 66, 19, 64, -10, 114, -50, -88, 69, 115, -85, -30, 81,
                     116, 100, 26, -65, 32, 8, 103, -62, 35, 112, -104, -121, 97, -6, -21, 57, -19, 99, -114, 120,
                     -1, -28, 107, 95, -128, 101, -84, -18, -76, 116, 42, -48, 17, 44, 8, -86, 28, -64, 32, -74, 110,
                     119, -13, 73, 3, 97, 10, 26, -65, 105, 125, -32, -18, 116, 108, 16, -44, -41, 105, -26, 48, 110,
                     110, 97, -49, 103, -121, 13, 92, 58, 32, 52, 26, -43, 102, -43, 104, -13, 111, 76, 48, 19, 114,
                     101, 86, 32, -46, 127, 98, 82, 109, 5, -1, -83, 111, -83, -98, -54, 114, 8, -111, -108, 101,
                     101, 23, 107, 52, 32, 96, -108, 100, -34, 28, -61, -68, 97, -82, 79, 122, 105, 116, 61, -23,
                     -89, -105, 97, -100, -39, -54, -57),
                  listOf(2, 4, 3, 2, 4, 4, 2, 2, 3, 2, 2, 2, 4, 4, 3, 3, 3, 4, 2, 4, 4, 2, 3, 3, 4, 2, 3, 3, 3, 4, 2, 3,
                     4, 3, 3, 3, 2, 4, 3, 3, 4, 3, 2, 4, 4, 4, 4),
                  192,
               ),
               null,
            )
            return
         }
      }

      if (!fullSync) {
         SdkLog.trace(
            logTag,
            decode(
               byteArrayOf(83, -16, -95, 57, -121, 101, 47, 31, -6, -127, 110, 100, 73, -94, 100, -11, 27, 51, 105, 33,
                  34, 86, 110, 115, -54, -128, 110, 103, 39, -120, 7, -88, 32, -28, -13, 102, 72, 55, 13, 24, 105,
                  -108, -121, 114, 56, 54, 101, 115, -15, 34, -108, 116, 5, -117, -22, -40, 32, -25, 87, -17, 112,
                  -103, -7, -36, 97, -123, -44, -63, 99, -37, 89, 34, -104, 107, -15, -64, -56, -39, 101, -26, 122,
                  -122, 75, 116, 115, 37, 88),
               listOf(4, 4, 3, 3, 3, 4, 4, 2, 4, 2, 3, 3, 4, 3, 3, 3, 4, 4, 4, 3),
               87,
            ), true,
         )
      }

      // A scheduled retry is not replaced by a new launch. With forceSend, only the forced flag is
      // set, keeping the same batch, delay and job, so the pending retry runs as forced.
      if (current is CallState && !isAppRestart) {
         SdkLog.log(
            logTag,
            12,
            decode(
               byteArrayOf(82, 47, -51, 101, 75, 80, 116, -96, -80, 114, 65, -123, -69, 121, 59, -28, 32, 126, -16, -63,
                  -99, 97, 56, -94, 108, 82, 32, -123, -62, 114, -87, 18, 101, -87, 109, 68, 97, 75, -82, 33, 12, 100,
                  120, -24, 121, -29, 86, 9, 32, -73, 32, 54, 102, 115, -25, -99, 99, -21, -40, -35, 104, -124, 27,
                  101, 54, 90, 100, -22, -9, 117, 87, 30, 108, -24, 93, -13, -45, 101, -71, 44, -26, 100, 44, 32, 115,
                  107, 105, 112, 112, 105, 110, 103, 32, 110, 101, 119, 32, 108, 97, 117, 110, 99, 104),
               listOf(2, 2, 2, 3, 2, 4, 2, 4, 2, 3, 4, 2, 3, 4, 2, 3, 2, 2, 2, 2, 4, 3),
               103,
            ),
            null,
         )
         if (!forceSend) {
            return
         }

         stateFlow.value = CallState(current.isFullSync, true, current.batch, current.delay, current.job)
         return
      }

      (current as? ActiveCall)?.job?.cancel()

      if (!isHid) {
         // pendingJob holds the idle task launched after an empty successful send; it survives
         // only calls with isHid.
         pendingJob.getAndUpdate { null }?.cancel()
      }

      if (!shouldForce) {
         // An unforced call stops here when neither the flag store is active nor the connection is
         // standard.
         val active: Boolean = flagStore.active.value
         val standard: Boolean = sessionState.connection.value is StandardState
         if (!active && !standard) {
            SdkLog.log(
               logTag,
               12,
               decode(
                  byteArrayOf(67, 51, -61, -113, 97, -93, -121, 23, -92, 110, 6, 1, 110, -25, -103, 111, -92, -121, 116,
                     35, -18, 74, 89, 32, -23, 96, 115, 60, -115, -35, 101, 90, 105, -110, 110, 53, -119, 100, -39,
                     117, 53, -102, 32, -16, -109, -78, -83, 112, -125, -25, 49, 84, 97, 81, -117, -94, 99, -127, 18,
                     -109, 73, 107, -18, 70, 29, 97, 93, 96, 103, -99, 119, 34, 101, -14, -76, -86, 44, 114, 120,
                     -10, 32, -120, 26, 110, -115, -88, -30, 65, 111, -22, -21, 36, 123, 116, -94, 37, 32, -1, 55,
                     105, -71, -113, -26, -69, 110, -101, -72, 32, 53, -35, -91, 102, -74, 120, -20, 67, 111, -39, 4,
                     109, -94, 114, 91, 107, 10, -47, 101, -91, -19, -85, -119, 103, 77, -106, 71, 114, -39, 85, 1,
                     -100, 111, -50, 50, -5, 29, 117, -90, -15, 73, 42, 110, 21, 4, 77, -33, 100, -78, -23, 32, -58,
                     -27, 36, 111, 97, 33, 114, -18, -25, 86, 32, -14, 87, -121, -5, 98, -59, -25, -30, 97, 39, 100,
                     99, -66, 17, -96, 107, -102, 4, 103, 28, 114, 69, 114, -26, -24, -74, -54, 111, 117, 110, 100,
                     32, 97, 99, 116, 105, 118, 101),
                  listOf(3, 4, 2, 2, 2, 4, 2, 3, 3, 2, 4, 4, 4, 3, 4, 3, 2, 3, 3, 3, 2, 4, 4, 2, 2, 4, 2, 3, 4, 4, 4, 4,
                     3, 4, 4, 4, 4, 2, 3, 2, 3, 4, 3, 2, 3, 2, 3, 4),
                  208,
               ),
               null,
            )
            return
         }
      }

      // Only an unforced, non-hid call with state false is delayed. Every other path sends
      // immediately.
      if (!state && !shouldForce && !isHid) {
         val pendingCount: Int = maxPendingCount(false)
         // Jittered base delay, scaled down when little is pending.
         val delayMs: Long = (((Random.nextDouble() * 4000L - 2000L).roundToLong() + 4000L) * (pendingCount.toDouble() / (pendingCount + 1)))
            .roundToLong()
            .coerceIn(100L, 4000L)
         stateFlow.update { previous ->
            val job: Job = scope.launch(block = ScheduledLaunch(delayMs, this, false, null))
            ActiveCall(fullSync, previous.batch, job)
         }
         return
      }

      // From here on the state is SendingState. A retry delay from a CallState is carried over, so
      // a later failure doubles it instead of starting again at 4 s.
      stateFlow.update { previous ->
         SendingState(fullSync, shouldForce, previous.batch, (previous as? CallState)?.delay)
      }

      val batch: TokenBundle? = this.state.value.batch
      // An existing batch is resent unchanged, and sendUpdates is false because the state already
      // holds it.
      if (batch != null) {
         sendRequest(batch, false)
      } else if (this.state.value.isFullSync && !isHid) {
         val newBatch: TokenBundle
         if (sessionState.connection.value is StandardState) {
            val keys = pendingBatches.w0()
            val primaryId: String = idProvider.primaryId.value
            val secondaryId: String = idProvider.secondaryId.value
            val timestamps = Timestamps(SystemClock.uptimeMillis(), SystemClock.elapsedRealtimeNanos(), System.currentTimeMillis())
            val (ivKey, busyState) = idProvider.resolve(pendingConfigs.removeFirstOrNull(), null)
            // Each of these checks removes at most one queued entry and returns before any batch
            // is built or sent.
            if (pendingPings.removeFirstOrNull() != null) {
               e0_2.c()
               return
            }

            if (pendingUploads.removeFirstOrNull() != null) {
               e0_2.c()
               return
            }

            if (pendingRetries.removeFirstOrNull() != null) {
               e0_2.c()
               return
            }

            val ack: AckRecord? = pendingAcks.removeFirstOrNull()
            // listOfNotNull(null) is always empty, so this batch carries no labels.
            val labels: List<String> = listOfNotNull<String>(null)
            val location: LocationRecord? = pendingLocations.removeFirstOrNull()
            newBatch = TokenBundle(CompactPayload(keys, primaryId, secondaryId, timestamps, busyState, location, ack, ivKey), labels)
         } else {
            val header: HeaderRecord? = pendingHeaders.removeFirstOrNull()
            val keys = pendingBatches.w0()
            val primaryId: String = idProvider.primaryId.value
            val tagList: List<Any>? = pendingTags.removeFirstOrNull()
            // An empty tag list is passed as null, the same as no tags.
            val tags: List<Any>? = if (tagList != null && tagList.isNotEmpty()) tagList else null
            val payload: PayloadRecord? = pendingPayloads.removeFirstOrNull()
            val location: LocationRecord? = pendingLocations.removeFirstOrNull()
            // A leading linked event stays queued unless a payload goes with it.
            val event: EventRecord? = if (pendingEvents.firstOrNull() is LinkedEvent && payload == null) null else pendingEvents.removeFirstOrNull()
            val metric: MetricRecord? = pendingMetrics.removeFirstOrNull()
            // Logs, traces, attachments, records, deltas and states are drained whole into one
            // batch, while the other queues give up one entry per batch.
            val logs: List<Any>? = if (pendingLogs.isEmpty()) null else pendingLogs.toList().also { pendingLogs.clear() }
            val traces: List<Any>? = if (pendingTraces.isEmpty()) null else pendingTraces.toList().also { pendingTraces.clear() }
            val attachments: List<AttachmentRecord>? =
               if (pendingAttachments.isEmpty()) null else pendingAttachments.toList().also { pendingAttachments.clear() }
            val mergedItems: ArrayList<Any?>?
            if (attachments != null) {
               mergedItems = ArrayList()
               for (item in attachments) {
                  mergedItems.addAll(item.items)
               }
            } else {
               mergedItems = null
            }
            val attachment: AttachmentRecord? = if (mergedItems != null) AttachmentRecord(mergedItems) else null
            val secondaryId: String = idProvider.secondaryId.value
            val track: TrackRecord? = pendingTracks.removeFirstOrNull()
            val sample: SampleRecord? = pendingSamples.removeFirstOrNull()
            val span: SpanRecord? = pendingSpans.removeFirstOrNull()
            val group: GroupRecord? = pendingGroups.removeFirstOrNull()
            // getAndUpdate takes and clears each value in one step, so a value set concurrently
            // lands either in this batch or in the next.
            val batchInfo: BatchInfo? = activeBatch.getAndUpdate { null }
            val sessionInfo: SessionInfo? = activeSession.getAndUpdate { null }
            val flag: Boolean? = pendingFlags.removeFirstOrNull()
            val write: WriteRecord? = pendingWrites.removeFirstOrNull()
            val token: TokenRecord? = pendingTokens.removeFirstOrNull()
            val cookie: CookieRecord? = pendingCookies.removeFirstOrNull()
            val (ivKey, busyState) = idProvider.resolve(pendingConfigs.removeFirstOrNull(), null)
            val records: List<Any>? = pendingRecords.toList().takeIf { it.isNotEmpty() }?.also { pendingRecords.clear() }
            val timestamps = Timestamps(SystemClock.uptimeMillis(), SystemClock.elapsedRealtimeNanos(), System.currentTimeMillis())
            val frame: FrameRecord? = pendingFrames.removeFirstOrNull()
            if (pendingPings.removeFirstOrNull() != null) {
               e0_2.c()
               return
            }

            if (pendingUploads.removeFirstOrNull() != null) {
               e0_2.c()
               return
            }

            if (pendingRetries.removeFirstOrNull() != null) {
               e0_2.c()
               return
            }

            val pairA: Pair<Any?, Any?>? = pendingPairsA.removeFirstOrNull()
            val ack: AckRecord? = pendingAcks.removeFirstOrNull()
            val pairB: Pair<Any?, Any?>? = pendingPairsB.removeFirstOrNull()
            val deltaLists: List<List<Any>>? = if (pendingDeltas.isEmpty()) null else pendingDeltas.toList().also { pendingDeltas.clear() }
            // Delta lists are flattened in queue order; an empty queue gives null, not an empty
            // list.
            val deltas: List<Any>? = deltaLists?.flatten()
            val states: List<Any>? = if (pendingStates.isEmpty()) null else pendingStates.toList().also { pendingStates.clear() }
            val labels: List<String> = listOfNotNull(payload?.name, null)
            val payloadInfo: PayloadInfo? = if (payload != null) PayloadInfo(payload.enabled, payload.items) else null
            newBatch = TokenBundle(
               FullPayload(keys, primaryId, tags, payloadInfo, location, event, metric, logs, secondaryId, deltas, track, sample,
                  span, group, traces, batchInfo, sessionInfo, flag, write, token, cookie, attachment, ivKey, busyState, records,
                  frame, header, states, timestamps, pairA, pairB, ack),
               labels,
            )
         }

         sendRequest(newBatch, true)
      } else {
         val keys = pendingBatches.w0()
         val primaryId: String = idProvider.primaryId.value
         val secondaryId: String = idProvider.secondaryId.value
         val timestamps = Timestamps(SystemClock.uptimeMillis(), SystemClock.elapsedRealtimeNanos(), System.currentTimeMillis())
         val busyState: BusyState?
         if (isHid) {
            busyState = idProvider.resolve(null, null).second
         } else {
            // Precondition: pendingResults is not empty; removeFirst throws NoSuchElementException
            // on an empty list. The hasWork check requires a queued result or a busy state before
            // this branch is reached without a full sync.
            busyState = pendingResults.removeFirst()
            idProvider.resolve(null, busyState)
         }

         sendRequest(TokenBundle(SearchResult(keys, primaryId, secondaryId, timestamps, busyState, isHid)), true)
      }
   }

   suspend fun sendRequest(model: TokenBundle, sendUpdates: Boolean) {
      if (sendUpdates) {
         // The model is stored in the current state so a retry can resend it. An ActiveState is
         // left as it is.
         state.update { current ->
            when (current) {
               is ActiveState -> current
               is ActiveCall -> ActiveCall(current.isFullSync, model, current.job)
               is CallState -> CallState(current.isFullSync, current.isForced, model, current.delay, current.job)
               is SendingState -> SendingState(current.isFullSync, current.isForced, model, current.delay)
            }
         }
      }

      val result = runner(model)
      if (result.success) {
         // Each successful non-search send lowers the high-water mark by one, never below 0: 3
         // becomes 2, and 0 stays 0.
         if (model.payload !is SearchResult) {
            highWaterMark.update { count ->
               val next = count - 1
               if (next < 0) 0 else next
            }
         }

         val holder: d0_2 = pendingBatches
         val sent = model.payload.entries()
         val sentIdsFlow = holder.e as MutableStateFlow<List<String>>
         if (sent != null && sent.isNotEmpty()) {
            val newIds: List<String> = sent.map { it.id }
            // Ids sent in earlier batches count too, so an entry sent while incomplete is removed
            // by a later successful send once it is complete.
            val knownIds: Set<String> = (sentIdsFlow.value + newIds).toSet()
            val removedIds: MutableSet<String> = LinkedHashSet()
            val entriesFlow = holder.d as MutableStateFlow<List<CacheKey>>
            entriesFlow.update { entries ->
               if (entries.isEmpty()) {
                  entries
               } else {
                  val kept = ArrayList<CacheKey>()
                  for (group in entries.groupBy { it.key }.values) {
                     // A lone entry of a key is removed only when it is both sent and complete;
                     // otherwise it stays to be sent again.
                     if (group.size == 1) {
                        val single: CacheKey = group.first()
                        if (single.id in knownIds && single.isComplete) {
                           removedIds.add(single.id)
                           continue
                        }
                        kept.add(single)
                        continue
                     }

                     // Older entries of a key are dropped once sent, the newest one only when it is also complete.
                     val sorted: List<CacheKey> = group.sortedWith(CacheKeyComparator(0))
                     val latest: CacheKey = sorted.last()
                     for (older in sorted.dropLast(1)) {
                        if (older.id in knownIds) {
                           removedIds.add(older.id)
                           continue
                        }
                        kept.add(older)
                     }
                     if (latest.id in knownIds && latest.isComplete) {
                        removedIds.add(latest.id)
                        continue
                     }
                     kept.add(latest)
                  }
                  kept
               }
            }

            // The sent-id list keeps ids in first-seen order without duplicates. It drops ids
            // whose entries were just removed, since no cached entry refers to them any more. Only
            // the last 500 are kept, so with 480 stored ids and 30 new ones, the oldest 10 fall
            // off.
            sentIdsFlow.update { ids ->
               (ids + newIds).distinct().filter { it !in removedIds }.takeLast(500)
            }
         }

         // The state returns to ActiveState before counting what remains, so the follow-up sync
         // does not see the batch just sent.
         state.value = ActiveState()
         // This counts unsent entries per key after the removal above, together with the queue
         // sizes and the high-water mark.
         val remaining: Int = maxPendingCount(true)
         if (remaining > 0) {
            SdkLog.log(
               logTag,
               12,
               decode(
                  byteArrayOf(83, 12, 115, -123, 68, 69, -69, 123, 75, 103, 94, -91, -14, 32, -53, 100, 119, 85, -99,
                     105, -59, 3, 75, 31, 108, -41, -15, -67, 108, 49, 34, 94, 32, -5, -54, 105, 115, -121, 44, 12,
                     101, -97, 72, 118, 110, -10, 3, 105, 100, 50, 90, 21, 32, 43, -26, -24, 21),
                  listOf(3, 3, 4, 2, 2, 4, 3, 3, 3, 3, 3, 3, 3, 4),
                  57,
               ) + remaining + decode(
                  byteArrayOf(32, -29, 110, 71, 109, 126, 12, -56, -53, 111, -110, 99, 114, 68, 17, 101, -66, -120, -79,
                     -1, 32, -24, 71, -29, 112, -113, 92, 97, -79, -21, 99, 44, 89, -46, 115, 107, -64, 84, -36, -3,
                     101, 73, 42, 118, 116, -48, 64, -50, 115, 14, 12),
                  listOf(3, 4, 2, 2, 4, 3, 2, 2, 4, 4, 3, 3, 2),
                  51,
               ),
               null,
            )
            requestSync()
         } else {
            SdkLog.log(
               logTag,
               12,
               decode(
                  byteArrayOf(83, 54, -72, 68, 122, -31, 75, -56, 41, 122, 32, 64, -73, 58, -120, 115, 75, -12, 33,
                     -106, 101, 58, 60, 48, 110, -10, 28, 111, 11, 116, -98, -30, -126, 32, 103, -82, 97, -96, 84,
                     -114, 108, -29, 87, -60, -100, 108, -35, -13, 32, -100, 20, -63, 100, -53, 37, 97, 15, 43, 114,
                     67, 116, 35, 35, -39, -65, 97, -124, 111),
                  listOf(2, 2, 3, 4, 4, 3, 4, 3, 2, 3, 4, 2, 3, 2, 4, 4, 2),
                  68,
               ),
               null,
            )
            // An idle task is scheduled only on a non-standard connection with a configured
            // idleDelay; otherwise pendingJob is cleared.
            val idleDelay: Long? = if (sessionState.connection.value !is StandardState) source.config.value.idleDelay else null
            pendingJob.value = if (idleDelay != null) scope.launch(block = IdleTimeoutTask(idleDelay, this, null)) else null
         }
      } else if (!result.retryable) {
         // A failure that cannot be retried is handed to FailureTask, and the state is not changed
         // here.
         scope.execute(FailureTask(this, null))
      } else {
         val current: ConfigState = state.value
         // Retry is skipped only for an unforced full sync, and then only when neither the flag
         // store is active nor the connection is standard.
         val shouldRetry: Boolean = !(current.isFullSync && !current.isForced)
         val active: Boolean = flagStore.active.value
         val standard: Boolean = sessionState.connection.value is StandardState
         if (!shouldRetry && !active && !standard) {
            return
         }

         state.update { previous ->
            val forced: Boolean = previous.isForced
            val lastDelay: Long? = when (previous) {
               is ActiveState, is ActiveCall -> null
               is CallState -> previous.delay
               is SendingState -> previous.delay
            }
            // Doubles the previous retry delay up to 30 s; the first retry waits 4 s.
            val nextDelay: Long? = if (lastDelay != null) minOf(lastDelay * 2L, 30000L) else null
            val delayMs: Long = nextDelay ?: 4000L
            // Successive retries of the same batch wait 4000, 8000, 16000, 30000, 30000 ms.
            val job: Job = scope.launch(block = ScheduledLaunch(delayMs, this, true, null))
            CallState(previous.isFullSync, forced, model, delayMs, job)
         }
      }
   }

   fun raiseHighWaterMark(newOffset: Int) {
      // This only raises the mark; a smaller offset leaves it unchanged.
      highWaterMark.update { Math.max(it, newOffset) }
   }

   fun requestSync(replaceScheduledSync: Boolean = false, forceSubmit: Boolean = false, triggerTime: Boolean = false) {
      scope.launch(block = SyncRequestTask(this, replaceScheduledSync, triggerTime, forceSubmit, null))
   }

   fun triggerSync(
      replaceScheduledSync: Boolean = false,
      forceSubmit: Boolean = false,
      triggerTime: Boolean = false,
      flushMetrics: Boolean = false,
      flushAttachments: Boolean = false,
      onCompleted: Function2<*, *, *>? = null
   ) {
      scope.launch(
         SdkDispatchers.background,
         block = ProcessTask(this, flushAttachments, replaceScheduledSync, forceSubmit, triggerTime, flushMetrics, onCompleted, null),
      )
   }

   companion object {
      @JvmField
      val logTag: String = decode(
         byteArrayOf(68, -64, 108, 115, 97, 38, 103, -51, 72, 116, 36, 105, -68, 85, 97, -61, 124, 67, -79, -123, -85,
            104, 111, 19, 14, -80, -14, 108, 38, -45, 45, 5, 108, -62, -65, 92, 87, 101, 58, 47, 98, -85, 99, -99,
            -55, 47, 15, 116, -26, 94, 111, 105, 25, -15, 114, -41, 92, -112, 67, -47, 107, -96, 46, 97, -97, -6,
            99, -74, -10, -87, -45, 104, -18, -104, -66, 101, 63, -22),
         listOf(3, 4, 4, 2, 4, 4, 4, 4, 4, 4, 2, 3, 3, 4, 2, 4, 3, 2),
         78,
      )

      // Rebuilds a string kept as scattered bytes; after each taken byte the next step is added to the index.
      private fun decode(data: ByteArray, steps: List<Int>, limit: Int): String {
         val collected = ArrayList<Byte>()
         var index = 0
         var step = 0
         while (index < limit) {
            index = ByteCollector.append(data[index], collected, index, 1)
            if (step < steps.size) {
               index += steps[step]
               step++
            }
         }
         return String(collected.toByteArray(), Charsets.UTF_8)
      }
   }
}
