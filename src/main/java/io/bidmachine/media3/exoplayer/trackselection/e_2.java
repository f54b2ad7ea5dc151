package io.bidmachine.media3.exoplayer.trackselection;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseApp;
import com.google.firebase.encoders.EncodingException;
import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.utils.optional.Consumer;

import io.bidmachine.ContextProvider;
import io.bidmachine.internal.w_2;
import io.bidmachine.media3.common.n0_2;
import io.bidmachine.media3.extractor.e0_2;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.sdk.LifecycleMetric;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.protobuf.sdk.OverlapMetric;
import io.bidmachine.protobuf.sdk.VisibilityMetric;

import accessibility.TouchExplorationStateListener;
import activity.ResultCallback;
import captions.CaptionTrackHolder;
import components.ComponentLookup;
import coppa.CoppaFlowConsumer;
import app.delegate.TaggedDelegate;
import app.device.OpenUdidCallable;
import app.json.encoding.EncoderRegistry;
import app.json.encoding.JsonValueWriter;
import heartbeat.HeartbeatListener;
import heartbeat.HeartbeatManager;
import mapping.InstanceFactory;
import mapping.Marker;
import app.metrics.MetricEvent;
import app.metrics.MetricsReporter;
import app.util.ComposeUiUtils;
import reports.BatchResponse;
import reports.LogBatch;
import strings.StringUtils;
import textfield.DropdownIconDelegate;
import transport.TransportBackend;
import useragent.UserAgentSource;
import app.util.ReflectionUtils;
import util.Streams;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.spay.mb0;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Converter;

import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory;

/**
 * One adapter type serving many roles: the kind value picks the branch in the switching methods,
 * and each method casts delegate to the type it expects. A delegate of the wrong type for the
 * method called fails with ClassCastException.
 */
public final class e_2 implements n_2, io.bidmachine.media3.extractor.e_2, io.bidmachine.media3.common.util.d_2, io.bidmachine.utils.lazy.b_2, TouchExplorationStateListener, ResultCallback, InstanceFactory, com.mbridge.msdk.config.component.info.provider.listener.a_2, MRGSDevice.CallbackOpenUDID, Consumer, OnCompleteListener, EventListener.Factory, Converter, okhttp3.EventListener.Factory {
    public final int kind;
    public final Object delegate;

    public e_2(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.n_2
    public List a(int selectionOverride, n0_2 groups, int[] formatInfos) {
        // Builds one entry per track group index, so formatInfos must have at least groups.a
        // elements.
        k_2 parameters = (k_2) this.delegate;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < groups.a; i++) {
            builder.add(new h_2(selectionOverride, groups, i, parameters, formatInfos[i]));
        }
        return builder.build();
    }

    @Override // io.bidmachine.media3.common.util.d_2
    public void accept(Object value) {
        // Any kind not listed here falls to the default branch, which expects another e_2 as
        // delegate.
        switch (this.kind) {
            case 3:
                io.bidmachine.media3.extractor.text.g_2 extractor = (io.bidmachine.media3.extractor.text.g_2) this.delegate;
                io.bidmachine.media3.extractor.text.a_2 cuesWithTiming = (io.bidmachine.media3.extractor.text.a_2) value;
                io.bidmachine.media3.extractor.text.f_2 sample = new io.bidmachine.media3.extractor.text.f_2(cuesWithTiming.b, io.bidmachine.displays.mapper.d_2.c(cuesWithTiming.a, cuesWithTiming.c));
                // The sample is always queued in c, even when it is not output right away.
                extractor.c.add(sample);
                long j = extractor.j;
                // Output happens now only when j holds the sentinel -9223372036854775807 or the
                // cue starts at or after j. Earlier cues stay queued only.
                if (j == -9223372036854775807L || cuesWithTiming.b >= j) {
                    extractor.d(sample);
                    return;
                }
                return;
            case 4:
                ((ImmutableList.Builder) this.delegate).add((io.bidmachine.media3.extractor.text.a_2) value);
                return;
            case 18:
                MetricsReporter metricsReporter = (MetricsReporter) this.delegate;
                MetricEvent metricEvent = (MetricEvent) value;
                app.storage.MetricEventStorage composeUiUtils = metricsReporter.storage;
                // The read, append and write of the stored list run under one lock on the storage
                // object, so two events added at once cannot overwrite each other. Other writers
                // of this preference must lock the same object.
                synchronized (composeUiUtils) {
                    SharedPreferences sharedPreferences = ((Context) composeUiUtils.context).getSharedPreferences("mrgs_metric_event_storage", 0);
                    String string = sharedPreferences.getString("events", "[]");
                    JSONArray events = new JSONArray();
                    try {
                        // If the stored text cannot be parsed, the earlier events are dropped and
                        // only the new one is kept.
                        events = new JSONArray(string);
                    } catch (JSONException e) {
                        // Unreadable stored events are replaced by an empty array.
                    }
                    try {
                        events.put(metricEvent.toJson());
                        SharedPreferences sharedPreferences2 = ((Context) composeUiUtils.context).getSharedPreferences("mrgs_metric_event_storage", 0);
                        // count is written alongside the array so it always equals the number of
                        // stored events. apply() writes to disk asynchronously.
                        sharedPreferences2.edit().putString("events", events.toString()).putInt("count", events.length()).apply();
                    } catch (JSONException e2) {
                        MRGSLog.vp("MRGSMetrics addEvent failed, cause: " + e2);
                    }
                }
                // Runs even when adding the event failed.
                metricsReporter.onEventStored();
                return;
            case 22:
                CoppaFlowConsumer coppaFlowConsumer = (CoppaFlowConsumer) this.delegate;
                Boolean bool = (Boolean) value;
                // true maps to UNKNOWN and false maps to OUTSIDE_SCOPE_COPPA.
                coppaFlowConsumer.accept(bool, bool.booleanValue() ? MRGSCOPPAShowResult.Reason.UNKNOWN : MRGSCOPPAShowResult.Reason.OUTSIDE_SCOPE_COPPA);
                return;
            default:
                e_2 coppaCallback = (e_2) this.delegate;
                games.my.mrgs.gdpr.internal.g_2 complianceInfo = (games.my.mrgs.gdpr.internal.g_2) value;
                // A null result counts as not under COPPA. Either flag g or h is enough to count.
                boolean isUnderCoppa = (complianceInfo != null && complianceInfo.g) || (complianceInfo != null && complianceInfo.h);
                Log.d("MRGSCOPPA", "isUnderCOPPA: " + isUnderCoppa);
                // Passes the boxed Boolean to the wrapped e_2, whose own kind picks its handling.
                coppaCallback.accept(isUnderCoppa);
                return;
        }
    }

    @Override // mapping.InstanceFactory
    public Object create(ComponentLookup container) {
        Marker executorMarker = (Marker) this.delegate;
        // The executor is looked up by the qualifying marker held in delegate, not by its type.
        return new HeartbeatManager((Context) container.get(Context.class), ((FirebaseApp) container.get(FirebaseApp.class)).getPersistenceKey(), container.setOf(Marker.of(HeartbeatListener.class)), container.getProvider(UserAgentSource.class), (Executor) container.getQualified(executorMarker));
    }

    @Override // io.bidmachine.media3.extractor.e_2
    public long c(long timeUs) {
        io.bidmachine.media3.extractor.r_2 metadata = (io.bidmachine.media3.extractor.r_2) this.delegate;
        // Converts microseconds to a sample index; the product is formed before the division.
        // Example: e = 44100 and timeUs = 500000 give 22050. The index is then bounded by 0 and
        // totalSamples - 1.
        long sample = (timeUs * metadata.e) / 1000000;
        long totalSamples = metadata.j;
        return io.bidmachine.media3.common.util.u_2.i(sample, 0L, totalSamples - 1);
    }

    @Override // retrofit2.Converter
    public Object convert(Object arg0) {
        return EnumJecksonRetrofitConverterFactory.a((EnumJecksonRetrofitConverterFactory) this.delegate, (Enum) arg0);
    }

    @Override // com.applovin.shadow.okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        return Util.a((EventListener) this.delegate, call);
    }

    public void consume(long presentationTimeUs, io.bidmachine.media3.common.util.o_2 buffer) {
        // Kind 2 writes to the fragmented extractor's outputs. Every other kind writes to the
        // caption holder's outputs.
        switch (this.kind) {
            case 2:
                io.bidmachine.media3.extractor.mp4.g_2 fragmentedExtractor = (io.bidmachine.media3.extractor.mp4.g_2) this.delegate;
                io.bidmachine.media3.extractor.a_2.d(presentationTimeUs, buffer, fragmentedExtractor.J);
                return;
            default:
                CaptionTrackHolder captionTracks = (CaptionTrackHolder) this.delegate;
                io.bidmachine.media3.extractor.a_2.d(presentationTimeUs, buffer, (e0_2[]) captionTracks.outputs);
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.b_2
    public Object get() {
        int i = this.kind;
        Object obj = this.delegate;
        // Values are built only when get() is called, so the message strings cost nothing unless
        // they are requested.
        switch (i) {
            case 7:
                ContextProvider contextProvider = (ContextProvider) obj;
                return io.bidmachine.rendering.a_2.a(w_2.a(contextProvider.getApplicationContext()));
            case 8:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                return "VideoPlayerActivity started, position: " + videoPlayerActivity.d;
            case 9:
                return "Unsupported Metric - " + ((MetricRequirement) obj).getMetricCase().name() + ", it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric";
            case 10:
                return "Unsupported VisibilityScope - " + ((VisibilityMetric.VisibilityScope) obj).name();
            case 11:
                return "Unsupported OverlapScope - " + ((OverlapMetric.OverlapScope) obj).name();
            default:
                return "Unsupported LifecycleState - " + ((LifecycleMetric.LifecycleState) obj).name();
        }
    }

    @Override // activity.ResultCallback
    public void onActivityResult(Object value) {
        try {
            Fragment fragment = (npi.spay.g_2) this.delegate;
            Uri uri = (Uri) value;
            // A null uri, such as a cancelled picker, does nothing.
            if (uri != null) {
                Context context = fragment.requireContext();
                File[] externalFilesDirs = context.getExternalFilesDirs(null);
                File filesDir = (File) kotlin.collections.x_2.x(externalFilesDirs);
                File logsDir = new File(filesDir, "SDK_logs");
                if (!logsDir.exists()) {
                    // mkdir creates only the last directory, and its result is not checked.
                    logsDir.mkdir();
                }
                File logFile = new File(logsDir, "");
                OutputStream outputStream = fragment.requireContext().getContentResolver().openOutputStream(uri);
                // If the resolver gives no stream, nothing is copied. Otherwise both streams are
                // closed even when the copy fails.
                if (outputStream != null) {
                    try (OutputStream output = outputStream; FileInputStream input = new FileInputStream(logFile)) {
                        Streams.copy(input, output);
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure, checked or not, is rethrown unchanged without wrapping.
            throw sneakyThrow(t);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        games.my.mrgs.notifications.internal.g_2 tokenCallback = (games.my.mrgs.notifications.internal.g_2) this.delegate;
        games.my.mrgs.notifications.internal.n_2 pushToken = null;
        // The callback is called exactly once. It gets null when the task fails or returns an
        // empty token.
        if (task.isSuccessful()) {
            String str = (String) task.getResult();
            MRGSLog.d("a getToken(), " + str);
            if (StringUtils.isNotEmpty(str)) {
                pushToken = new games.my.mrgs.notifications.internal.n_2("google", str);
            }
            tokenCallback.accept(pushToken);
            return;
        }
        MRGSLog.d("a getToken() failed, cause: " + task.getException());
        tokenCallback.accept(null);
    }

    @Override // accessibility.TouchExplorationStateListener
    public void onTouchExplorationStateChanged(boolean enabled) {
        DropdownIconDelegate iconDelegate = (DropdownIconDelegate) this.delegate;
        TextView textView = iconDelegate.textView;
        // Only a non-editable field (input type 0) changes the icon's accessibility. A missing
        // text view leaves it untouched.
        if (textView == null || textView.getInputType() != 0) {
            return;
        }
        // 2: not important for accessibility, 1: important for accessibility
        iconDelegate.iconView.setImportantForAccessibility(enabled ? 2 : 1);
    }

    // CallbackOpenUDID
    @Override // games.my.mrgs.MRGSDevice.CallbackOpenUDID
    public void result(String str) {
        OpenUdidCallable openUdidCallable = (OpenUdidCallable) this.delegate;
        // udid is stored before done is set. done marks the call as delivered even when str is
        // null.
        openUdidCallable.udid = str;
        openUdidCallable.done = true;
    }

    public io.bidmachine.media3.exoplayer.image.f_2 sendRequest(mb0 request) throws IOException {
        int responseCode;
        TransportBackend transportBackend = (TransportBackend) this.delegate;
        URL url = (URL) request.d;
        String tagInfo = "CctTransportBackend";
        String TAG = "TRuntime.".concat(tagInfo);
        // Level 4 is Log.INFO. The message is formatted only when that level is enabled.
        if (Log.isLoggable(TAG, 4)) {
            Log.i(TAG, String.format("Making request to: %s", url));
        }
        HttpURLConnection connectionBuilder = (HttpURLConnection) url.openConnection();
        // Connect timeout is 30 s. The read timeout comes from the backend.
        connectionBuilder.setConnectTimeout(30000);
        connectionBuilder.setReadTimeout(transportBackend.readTimeout);
        connectionBuilder.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is returned with its Location, so the
        // caller decides whether to retry.
        connectionBuilder.setInstanceFollowRedirects(false);
        connectionBuilder.setRequestMethod("POST");
        connectionBuilder.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // Matches the body, which is gzip-compressed below.
        connectionBuilder.setRequestProperty("Content-Encoding", "gzip");
        connectionBuilder.setRequestProperty("Content-Type", "application/json");
        connectionBuilder.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.f;
        if (apiKey != null) {
            // The key header is sent only when the request carries one.
            connectionBuilder.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try (OutputStream outputStream = BidMachineNetworkBridge.urlConnectionGetOutputStream(connectionBuilder);
             GZIPOutputStream gzipBuilder = new GZIPOutputStream(outputStream)) {
            TaggedDelegate taggedDelegate = transportBackend.dataEncoder;
            LogBatch logBatch = (LogBatch) request.e;
            BufferedWriter encoderBuilder = new BufferedWriter(new OutputStreamWriter(gzipBuilder));
            EncoderRegistry encoderRegistry = (EncoderRegistry) taggedDelegate.delegate;
            JsonValueWriter jsonValueWriter = new JsonValueWriter(encoderBuilder, encoderRegistry.objectEncoders, encoderRegistry.valueEncoders, encoderRegistry.fallbackEncoder, encoderRegistry.ignoreNullValues);
            jsonValueWriter.write(logBatch);
            jsonValueWriter.finish();
            // Flushed before the try block closes the gzip stream, which writes its trailer, and
            // then the connection stream.
            jsonValueWriter.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException connectError) {
            // Failing to reach the host is reported as a 500 result instead of an exception.
            ReflectionUtils.logError(tagInfo, "Couldn't open connection, returning with 500", connectError);
            return new io.bidmachine.media3.exoplayer.image.f_2(500, null, 0L);
        } catch (EncodingException | IOException encodeError) {
            // Any other I/O or encoding failure while writing the body is reported as 400.
            ReflectionUtils.logError(tagInfo, "Couldn't encode request, returning with 400", encodeError);
            return new io.bidmachine.media3.exoplayer.image.f_2(400, null, 0L);
        }
        responseCode = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(connectionBuilder);
        Integer num = responseCode;
        String TAG2 = "TRuntime.".concat(tagInfo);
        if (Log.isLoggable(TAG2, 4)) {
            Log.i(TAG2, String.format("Status Code: %d", num));
        }
        ReflectionUtils.logDebug(connectionBuilder.getHeaderField("Content-Type"), tagInfo, "Content-Type: %s");
        ReflectionUtils.logDebug(connectionBuilder.getHeaderField("Content-Encoding"), tagInfo, "Content-Encoding: %s");
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = connectionBuilder.getHeaderField("Location");
            return new io.bidmachine.media3.exoplayer.image.f_2(responseCode, new URL(headerField), 0L);
        }
        // Any other non-200 code returns with no body read and a next-request delay of 0.
        if (responseCode != 200) {
            return new io.bidmachine.media3.exoplayer.image.f_2(responseCode, null, 0L);
        }
        try (InputStream inputStream = BidMachineNetworkBridge.urlConnectionGetInputStream(connectionBuilder);
             InputStream bodyStream = "gzip".equals(connectionBuilder.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(bodyStream));
            // Only nextRequestMillis is kept from a successful response.
            long nextRequestMillis = BatchResponse.parse(reader).nextRequestMillis;
            return new io.bidmachine.media3.exoplayer.image.f_2(responseCode, null, nextRequestMillis);
        }
    }

    @Override // okhttp3.EventListener.Factory
    public okhttp3.EventListener create(okhttp3.Call call) {
        okhttp3.EventListener eventListener = (okhttp3.EventListener) this.delegate;
        return okhttp3.internal.Util.a(eventListener, call);
    }

    @Override // com.mbridge.msdk.config.component.info.provider.listener.a_2
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a_2.a((com.mbridge.msdk.config.component.info.provider.a_2) this.delegate, map);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
