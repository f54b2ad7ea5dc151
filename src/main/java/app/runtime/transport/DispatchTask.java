/*
 * One class stands in for many callback interfaces: each instance carries a kind number and three
 * untyped slots, and each interface method casts the slots to the types its branch expects. The
 * main path stores a transport event. execute logs, then builds a kind-2 instance whose apply
 * writes the context row, the event row, any payload chunks and the metadata inside a transaction,
 * and then asks the dispatcher to schedule the destination. Kind-3 apply reads event rows back and
 * reassembles chunked payloads, and the default apply turns dropped-event counts into a batch
 * summary. The other methods pass SDK callbacks, with the captured slots, on to static helpers.
 */
package app.runtime.transport;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import app.dispatch3.ThrowingPredicate;

import com.applovin.impl.n2_2;
import com.applovin.impl.p_2;
import com.applovin.impl.q_2;
import com.applovin.impl.r8_2;
import com.applovin.impl.v2_2;
import com.applovin.impl.w2_2;
import com.applovin.impl.x4;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.x_2;
import com.ironsource.aj;

import core.Destination;
import core.EventRecord;
import core.Payload;

import encoding.EncodingName;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.gdpr.internal.g_2;
import games.my.mrgs.internal.utils.JsonUtilsKt;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;

import io.bidmachine.media3.common.n0_2;
import io.bidmachine.media3.exoplayer.source.a0_2;
import io.bidmachine.media3.exoplayer.source.f0_2;
import io.bidmachine.media3.exoplayer.source.w_2;
import io.bidmachine.media3.exoplayer.trackselection.k_2;
import io.bidmachine.media3.exoplayer.trackselection.m_2;
import io.bidmachine.media3.exoplayer.trackselection.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import persistence.EventDatabase;

import ru.fp.sdk.corext.tv_2;

/**
 * Shared callback implementation; {@code kind} selects which behaviour a method runs.
 */
public final class DispatchTask implements guard.GuardedWork, persistence.StoreFunction, w2_2.a_2, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, x4.b_2, Consumer, io.bidmachine.utils.lazy.b_2, io.bidmachine.media3.common.util.d_2, n_2 {
    /**
     * Chooses the branch in accept, in apply and in a(n2_2, v2_2). The methods that have no switch
     * ignore it.
     */
    public final int kind;
    /**
     * Each slot holds whatever the chosen branch casts it to. A slot filled with the wrong type
     * shows up only as a ClassCastException when that branch runs.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Puts the second argument in secondary and the third in tertiary, the reverse of the Object
     * constructor below. Because this overload is the more specific one, execute's call lands
     * here, so the kind-2 branch finds the event in secondary and the destination in tertiary.
     */
    public DispatchTask(EventDatabase store, Object value, Destination destination, int kind) {
        this.kind = kind;
        this.primary = store;
        this.secondary = value;
        this.tertiary = destination;
    }

    @Override
    public List a(int index, n0_2 group, int[] supports) {
        // Adds one m_2 entry per loop index, passing that index's own value from supports.
        // supports must therefore be at least as long as the loop bound group.a. tertiary is
        // passed before secondary, matching the Object constructor's argument order.
        k_2 parameters = (k_2) this.primary;
        String tertiaryText = (String) this.tertiary;
        String secondaryText = (String) this.secondary;
        x_2 builder = ImmutableList.v();
        for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
            builder.a(new m_2(index, group, trackIndex, parameters, supports[trackIndex], tertiaryText, secondaryText));
        }
        return builder.g();
    }

    @Override
    public void accept(Object input) {
        switch (this.kind) {
            case 10:
                // Kind 10 always passes the event to tracker.e first. The listener is also
                // notified only when the channel is mrgs:stat, a listener is set, and
                // customString1 is a string starting with mrgs_.
                games.my.mrgs.tracker.e_2 tracker = (games.my.mrgs.tracker.e_2) this.primary;
                String eventName = (String) this.tertiary;
                String channel = (String) this.secondary;
                JSONObject jsonData = (JSONObject) input;
                tracker.e(eventName, jsonData);
                if ("mrgs:stat".equals(channel)) {
                    BiConsumer listener = tracker.e;
                    if (listener != null) {
                        Object customValue = jsonData.opt("customString1");
                        if (customValue instanceof String) {
                            String customString = (String) customValue;
                            if (customString.startsWith("mrgs_")) {
                                // Builds the listener's map from the event JSON without
                                // customString1, and merges customParams into it when that value
                                // is a JSON string. For example, {customString1:"mrgs_x",
                                // customParams:"{\"a\":1}", b:2} gives the name mrgs_x and the map
                                // {b:2, a:1}.
                                Map<String, Object> map = JsonUtilsKt.toMap(jsonData);
                                map.remove("customString1");
                                Object customParams = map.remove("customParams");
                                if (customParams instanceof String) {
                                    try {
                                        map.putAll(JsonUtilsKt.toMap(new JSONObject((String) customParams)));
                                    } catch (JSONException exception) {
                                        // When customParams cannot be parsed, the error is logged
                                        // and the listener still fires, but without those params,
                                        // because they were already removed from the map.
                                        MRGSLog.error("MRGSTracker notifyStatEventListener, failed to parse customParams, cause: " + exception);
                                    }
                                }
                                // The listener call is posted to the UI thread, so it runs after
                                // accept returns.
                                ThreadUtils.runOnUiThread(new aj(listener, customString, map, 19));
                                break;
                            }
                        }
                    }
                }
                break;
            case 12:
                ((f0_2) input).s(((io.bidmachine.media3.exoplayer.drm.c_2) this.primary).a, (a0_2) this.tertiary, (w_2) this.secondary);
                break;
            default:
                // The default branch reports TRUE with reason UNKNOWN when either compliance check
                // passes for the context. Otherwise it reports FALSE with NO_AGREEMENT_UPDATES.
                games.my.mrgs.gdpr.internal.m_2 module = (games.my.mrgs.gdpr.internal.m_2) this.primary;
                Context context = (Context) this.tertiary;
                coppa.CoppaFlowConsumer consumer = (coppa.CoppaFlowConsumer) this.secondary;
                g_2 complianceInfo = (g_2) input;
                // These getClass calls throw NullPointerException at once if the module or the
                // context is null.
                module.getClass();
                context.getClass();
                games.my.mrgs.gdpr.internal.f_2 complianceCenter = module.j;
                if (complianceCenter.h(context) || complianceCenter.i(context)) {
                    consumer.accept(Boolean.TRUE, MRGSCOPPAShowResult.Reason.UNKNOWN);
                    return;
                } else {
                    consumer.accept(Boolean.FALSE, MRGSCOPPAShowResult.Reason.NO_AGREEMENT_UPDATES);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object input) {
        int taskKind = this.kind;
        LogEventDropped$Reason cacheFull = LogEventDropped$Reason.CACHE_FULL;
        Object secondaryValue = this.secondary;
        Object tertiaryValue = this.tertiary;
        Object primaryValue = this.primary;
        switch (taskKind) {
            case 2:
                // Kind 2 runs inside runInTransaction with the open database as its input. It
                // returns the new events row id, or -1 when the store is full.
                EventDatabase store = (EventDatabase) primaryValue;
                EventRecord event = (EventRecord) secondaryValue;
                Payload payload = event.payload;
                String transportName = event.transportName;
                Destination destination = (Destination) tertiaryValue;
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The current file size is page_count × page_size; for example, 100 pages of 4096
                // bytes is 409,600 bytes. At or above maxStorageSizeBytes the event is counted as
                // dropped with CACHE_FULL and nothing is inserted.
                long storageBytes = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                persistence.StoreConfig config = store.config;
                if (storageBytes >= config.maxStorageSizeBytes) {
                    store.recordDropped(1L, cacheFull, transportName);
                    return -1L;
                }
                // Reuses the destination's transport_contexts row when one exists. Otherwise it
                // inserts one with next_request_ms set to 0, adding Base64 extras only when extras
                // are present. Either way the row id links the event to its context.
                Long contextId = EventDatabase.getContextId(db, destination);
                long contextRowId;
                if (contextId != null) {
                    contextRowId = contextId.longValue();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", destination.backendName);
                    contentValues.put("priority", Integer.valueOf(priorities.PriorityCodes.toCode(destination.priority)));
                    contentValues.put("next_request_ms", (Integer) 0);
                    byte[] extras = destination.extras;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextRowId = db.insert("transport_contexts", null, contentValues);
                }
                int maxBlobSize = config.maxBlobSizeBytes;
                byte[] bytes = payload.bytes;
                // A payload no longer than maxBlobSizeBytes is stored in the events row itself. A
                // larger one leaves an empty payload there and is split into event_payloads rows.
                boolean isInline = bytes.length <= maxBlobSize;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextRowId));
                eventValues.put("transport_name", transportName);
                eventValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                eventValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                eventValues.put("payload_encoding", payload.encoding.name);
                eventValues.put("code", event.code);
                eventValues.put("num_attempts", (Integer) 0);
                eventValues.put("inline", Boolean.valueOf(isInline));
                eventValues.put("payload", isInline ? bytes : new byte[0]);
                // eventId must exist before the chunks and metadata are written, because both
                // refer to it through event_id.
                long eventId = db.insert("events", null, eventValues);
                if (!isInline) {
                    // Payloads larger than the blob limit are stored as numbered chunks.
                    int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                    // With 2,500 bytes and a 1,000-byte limit, chunkCount is 3. The chunks cover
                    // [0,1000), [1000,2000) and [2000,2500) with sequence_num 1 to 3, which kind 3
                    // reads back in that order.
                    for (int chunk = 1; chunk <= chunkCount; chunk++) {
                        byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, bytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(chunk));
                        chunkValues.put("bytes", chunkBytes);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes its own event_metadata row, so an empty map writes
                // no rows.
                for (Object item : Collections.unmodifiableMap(event.metadata).entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
                return Long.valueOf(eventId);
            default:
                // The default branch reads cursor rows of (source name, reason number, count),
                // groups them by source, and builds an EventBatch. Along the way it also stores
                // the batch's parts on the helper.
                EventDatabase metricsStore = (EventDatabase) primaryValue;
                HashMap droppedBySource = (HashMap) tertiaryValue;
                app.security.storage.SecureStorageHelper secureStorageHelper = (app.security.storage.SecureStorageHelper) secondaryValue;
                ArrayList sourceMetrics = (ArrayList) secureStorageHelper.secondary;
                Cursor cursor = (Cursor) input;
                metricsStore.getClass();
                while (cursor.moveToNext()) {
                    String sourceName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Map the stored reason number back to its enum value; unknown numbers fall back to REASON_UNKNOWN.
                    LogEventDropped$Reason droppedReason = LogEventDropped$Reason.REASON_UNKNOWN;
                    // Compares the number against each known reason in turn. The first match wins.
                    if (reasonCode != droppedReason.getNumber()) {
                        droppedReason = LogEventDropped$Reason.MESSAGE_TOO_OLD;
                        if (reasonCode != droppedReason.getNumber()) {
                            if (reasonCode == cacheFull.getNumber()) {
                                droppedReason = cacheFull;
                            } else {
                                droppedReason = LogEventDropped$Reason.PAYLOAD_TOO_BIG;
                                if (reasonCode != droppedReason.getNumber()) {
                                    droppedReason = LogEventDropped$Reason.MAX_RETRIES_REACHED;
                                    if (reasonCode != droppedReason.getNumber()) {
                                        droppedReason = LogEventDropped$Reason.INVALID_PAYLOD;
                                        if (reasonCode != droppedReason.getNumber()) {
                                            droppedReason = LogEventDropped$Reason.SERVER_ERROR;
                                            if (reasonCode != droppedReason.getNumber()) {
                                                // A number that matches no reason is logged before
                                                // it falls back to REASON_UNKNOWN.
                                                logging.Logs.log(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                                                droppedReason = LogEventDropped$Reason.REASON_UNKNOWN;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    long droppedCount = cursor.getLong(2);
                    // Groups counts under their source name in cursor order. For example, rows (a,
                    // CACHE_FULL, 3) and (a, SERVER_ERROR, 1) give a → [3 CACHE_FULL, 1
                    // SERVER_ERROR].
                    if (!droppedBySource.containsKey(sourceName)) {
                        droppedBySource.put(sourceName, new ArrayList());
                    }
                    ((List) droppedBySource.get(sourceName)).add(new datatransport.events.DroppedEvents(droppedCount, droppedReason));
                }
                // Appends one BatchInfo per source in HashMap iteration order, which is
                // unspecified, so the order of sources in the batch can vary.
                for (Map.Entry sourceEntry : (Set<Map.Entry>) droppedBySource.entrySet()) {
                    int batchCode = datatransport.events.BatchInfo.EMPTY_CODE;
                    new ArrayList();
                    sourceMetrics.add(new datatransport.events.BatchInfo((String) sourceEntry.getKey(), Collections.unmodifiableList((List) sourceEntry.getValue())));
                }
                // The header comes from a separate TimeWindowQuery transaction, using the store
                // clock's current time.
                long time = metricsStore.clock.getTime();
                secureStorageHelper.primary = (datatransport.events.EventHeader) metricsStore.runInTransaction(new persistence.TimeWindowQuery(time));
                long pageCount = metricsStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = metricsStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // Pairs the current file size with the DEFAULT config's size limit.
                datatransport.events.StorageStats storageStats = new datatransport.events.StorageStats(pageCount * pageSize, persistence.StoreConfig.DEFAULT.maxStorageSizeBytes);
                secureStorageHelper.tertiary = new datatransport.events.Metadata(storageStats);
                secureStorageHelper.holder = (String) metricsStore.namespaceSupplier.get();
                // The batch is built from the values just written to the helper's fields, so the
                // helper holds the same header, metadata and namespace as the returned batch.
                return new datatransport.events.EventBatch((datatransport.events.EventHeader) secureStorageHelper.primary, Collections.unmodifiableList(sourceMetrics), (datatransport.events.Metadata) secureStorageHelper.tertiary, (String) secureStorageHelper.holder);
            case 3:
                // Kind 3 adds one StoredEvent per cursor row to the caller's list. Columns 0 to 7
                // are id, transport name, event time, uptime, encoding, inline payload, code and
                // inline flag.
                EventDatabase readStore = (EventDatabase) primaryValue;
                ArrayList events = (ArrayList) secondaryValue;
                Destination eventDestination = (Destination) tertiaryValue;
                Cursor eventCursor = (Cursor) input;
                while (eventCursor.moveToNext()) {
                    long rowId = eventCursor.getLong(0);
                    boolean inlinePayload = eventCursor.getInt(7) != 0;
                    // Each row gets its own builder, which starts with an empty metadata map.
                    support.ComponentRegistry componentRegistry = new support.ComponentRegistry(12);
                    componentRegistry.metadata = new HashMap();
                    String eventTransportName = eventCursor.getString(1);
                    if (eventTransportName != null) {
                        componentRegistry.transportName = eventTransportName;
                        componentRegistry.eventMillis = eventCursor.getLong(2);
                        componentRegistry.uptimeMillis = eventCursor.getLong(3);
                        if (inlinePayload) {
                            String encodingName = eventCursor.getString(4);
                            // A null encoding column falls back to EventDatabase.DEFAULT_ENCODING.
                            EncodingName payloadEncoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING : new EncodingName(encodingName);
                            byte[] blob = eventCursor.getBlob(5);
                            componentRegistry.payload = new Payload(payloadEncoding, blob);
                        } else {
                            String encodingName = eventCursor.getString(4);
                            EncodingName payloadEncoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING : new EncodingName(encodingName);
                            // Fetches this event's chunk rows ordered by sequence_num, so joining
                            // them in order restores the original bytes.
                            Cursor payloadCursor = readStore.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(rowId)}, null, null, "sequence_num");
                            byte[] joined;
                            try {
                                // Reassemble the chunked payload in sequence order.
                                ArrayList chunks = new ArrayList();
                                // Works in two passes: the first sums the chunk lengths to size
                                // the array, the second copies each chunk at a running offset. For
                                // example, chunks of 1000, 1000 and 500 bytes give a 2,500-byte
                                // array, with copies at offsets 0, 1000 and 2000.
                                int totalSize = 0;
                                while (payloadCursor.moveToNext()) {
                                    byte[] chunk = payloadCursor.getBlob(0);
                                    chunks.add(chunk);
                                    totalSize += chunk.length;
                                }
                                joined = new byte[totalSize];
                                int offset = 0;
                                for (int chunkIndex = 0; chunkIndex < chunks.size(); chunkIndex++) {
                                    byte[] part = (byte[]) chunks.get(chunkIndex);
                                    System.arraycopy(part, 0, joined, offset, part.length);
                                    offset += part.length;
                                }
                            } finally {
                                // Closing in finally releases the payload cursor even when reading
                                // or copying throws.
                                payloadCursor.close();
                            }
                            componentRegistry.payload = new Payload(payloadEncoding, joined);
                        }
                        // code stays unset when the column is NULL.
                        if (!eventCursor.isNull(6)) {
                            componentRegistry.code = Integer.valueOf(eventCursor.getInt(6));
                        }
                        events.add(new persistence.StoredEvent(rowId, eventDestination, componentRegistry.build()));
                    } else {
                        // A null transport name goes to ThrowingPredicate.throwNullPointer, and
                        // the loop reads no further rows.
                        ThrowingPredicate.throwNullPointer("Null transportName");
                        break;
                    }
                }
                // Results come back through the events list, not through the return value.
                return null;
        }
    }

    public void unbindAndSignal(int result) {
        // Writes result into the array's first slot before the latch is released, so a thread
        // waiting on the latch can read it afterwards.
        int[] resultHolder = (int[]) this.primary;
        androidx.compose.foundation.lazy.j_2 connection = (androidx.compose.foundation.lazy.j_2) this.tertiary;
        CountDownLatch latch = (CountDownLatch) this.secondary;
        resultHolder[0] = result;
        connection.c = null;
        connection.d = null;
        // unbindService runs only while connection.a is true, and the flag is then cleared, so a
        // repeated call does not unbind a second time.
        if (connection.a) {
            ((Context) connection.b).unbindService((tv_2) connection.e);
            connection.a = false;
        }
        // countDown comes last, so all the writes above are visible to any thread that resumes
        // from await.
        latch.countDown();
    }

    @Override
    public final Object execute() {
        // Logs, then writes the event through a kind-2 task in one transaction, then schedules the
        // destination. The write finishes before scheduling starts.
        RuntimeComponents runtimeComponents = (RuntimeComponents) this.primary;
        Destination destination = (Destination) this.tertiary;
        EventRecord event = (EventRecord) this.secondary;
        EventDatabase store = runtimeComponents.writeDatabase;
        store.getClass();
        Priority priority = destination.priority;
        String transportName = event.transportName;
        String backendName = destination.backendName;
        String tag = "TRuntime.".concat("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is on for this
        // tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        }
        ((Long) store.runInTransaction(new DispatchTask(store, event, destination, 2))).longValue();
        runtimeComponents.eventStore.schedule(destination, 1, false);
        return null;
    }

    @Override
    public final Object get() {
        // Builds the text "Upgrade detected: A -> B, last max version: C" from each object's
        // string form.
        io.bidmachine.util.version.a_2 previous = (io.bidmachine.util.version.a_2) this.primary;
        io.bidmachine.util.version.a_2 current = (io.bidmachine.util.version.a_2) this.tertiary;
        io.bidmachine.util.version.a_2 lastMax = (io.bidmachine.util.version.a_2) this.secondary;
        StringBuilder sb = new StringBuilder("Upgrade detected: ");
        sb.append(previous);
        sb.append(" -> ");
        sb.append(current);
        sb.append(", last max version: ");
        sb.append(lastMax);
        return sb.toString();
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // Passes the slots in primary, tertiary, secondary order, followed by the new error.
        com.applovin.impl.privacy.cmp.a_2.c((com.applovin.impl.privacy.cmp.a_2) this.primary, (com.applovin.impl.privacy.cmp.a_2.a_3) this.tertiary, (FormError) this.secondary, formError);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a_2.b((com.applovin.impl.privacy.cmp.a_2) this.primary, (Activity) this.tertiary, (com.applovin.impl.privacy.cmp.a_2.a_3) this.secondary);
    }

    /**
     * Unlike the typed constructor above, the second argument goes to tertiary and the third to
     * secondary. The forwarding methods below read the slots back in that order.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.tertiary = second;
        this.secondary = third;
    }

    @Override
    public void a(boolean success, Object first, Object second) {
        // Passes the postback outcome on, with tertiary as the listener and secondary as the
        // string argument.
        r8_2.b((r8_2) this.primary, (AppLovinPostbackListener) this.tertiary, (String) this.secondary, success, (String) first, (String) second);
    }

    @Override
    public void a(n2_2 request, v2_2 response) {
        // Kind 5 goes to p_2.a. Every other kind goes to q_2.a, with tertiary cast to List.
        switch (this.kind) {
            case 5:
                p_2.a((p_2) this.primary, (com.applovin.impl.sdk.l_2) this.tertiary, (com.applovin.impl.n_2) this.secondary, request, response);
                return;
            default:
                q_2.a((q_2) this.primary, (List) this.tertiary, (com.applovin.impl.sdk.l_2) this.secondary, request, response);
                return;
        }
    }
}
