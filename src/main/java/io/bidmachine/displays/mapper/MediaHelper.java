/*
 * Gathers several unrelated helper roles in one class by implementing many interfaces. Static
 * helpers build a login flow, marshal a list of bundles to bytes, choose a retry option or delay
 * from a load error, and cache an identifier in preferences. Instance methods supply playlist
 * parser objects, an interpolator, typed casts, a code mapping, window-inset padding and HTTP body
 * reading. The methods keep no instance state between calls, and the three track-output methods
 * throw on every call.
 */
package io.bidmachine.displays.mapper;

import android.animation.TimeInterpolator;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.h_2;

import com.google.common.collect.ImmutableList;
import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.datasource.DataSourceException;
import io.bidmachine.media3.datasource.HttpDataSource$CleartextNotPermittedException;
import io.bidmachine.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import io.bidmachine.media3.exoplayer.analytics.e_2;
import io.bidmachine.media3.exoplayer.hls.playlist.k_2;
import io.bidmachine.media3.exoplayer.hls.playlist.n_2;
import io.bidmachine.media3.exoplayer.hls.playlist.p_2;
import io.bidmachine.media3.exoplayer.hls.playlist.q_2;
import io.bidmachine.media3.exoplayer.upstream.Loader$UnexpectedLoaderException;
import io.bidmachine.media3.exoplayer.upstream.f_2;
import io.bidmachine.media3.extractor.e0_2;
import io.bidmachine.media3.extractor.o_2;
import io.bidmachine.media3.extractor.z_2;
import io.bidmachine.nativead.tasks.ResponseReader;
import io.bidmachine.rendering.model.animation.easing.EasingCurve;
import io.bidmachine.utils.data.DataConverter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import mapping.CodeMapper;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.analytics.LoginEnterPhoneOrEmail;
import ru.evtatia.sdk.auth.api.cryptogramAuth.g_2;
import ru.evtatia.sdk.auth.api.login.v_2;
import ru.evtatia.sdk.auth.location.LocationHeaderManager;

import storage.PreferenceEditor;
import storage.PreferenceStore;

import support.InsetsListener;
import support.TransferTask;

import tasks.TaskRunner;

public final class MediaHelper implements q_2, o_2, ResponseReader, EasingCurve, DataConverter, h_2, CodeMapper, InsetsListener {
    public static MediaHelper instance;

    /**
     * The getClass() call rejects a null logger with NullPointerException, so building this
     * instance either fails at once or records the LoginEnterPhoneOrEmail event exactly once.
     */
    public MediaHelper(AnalyticsLogger analyticsLogger) {
        analyticsLogger.getClass();
        analyticsLogger.onNewEvent(LoginEnterPhoneOrEmail.INSTANCE);
    }

    /**
     * Wraps the session process, server time API and phone-auth flag into a g_2 with the fixed
     * extra argument 2, then hands it with the login process and header manager to a new v_2.
     */
    public static v_2 createLoginFlow(ru.evtatia.sdk.auth.api.login.a_2 loginProcess, ru.evtatia.sdk.auth.api.d_2 sessionProcess, ru.evtatia.sdk.auth.api.serverTime.b_2 serverTimeApi, boolean isPhoneAuthEnabled, LocationHeaderManager headerManager) {
        return new v_2(loginProcess, new g_2(isPhoneAuthEnabled, sessionProcess, serverTimeApi, 2), headerManager);
    }

    /**
     * Converts each item with e_2(28) into a Bundle, keeping list order, stores the list under key
     * c and the timestamp under key d, then flattens the outer bundle through a Parcel. An empty
     * list still yields a bundle holding an empty list. An item that e_2 does not turn into a
     * Bundle fails the cast with ClassCastException.
     */
    public static byte[] marshallBundles(ImmutableList items, long timestamp) {
        e_2 toBundle = new e_2(28);
        ArrayList<Bundle> bundles = new ArrayList<>(items.size());
        for (Object item : items) {
            bundles.add((Bundle) toBundle.apply(item));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        bundle.putLong("d", timestamp);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // The parcel is recycled only after marshall() has produced the byte array, so the
        // returned bytes do not depend on the released parcel.
        parcel.recycle();
        return bytes;
    }

    /**
     * Works like y, but with the fixed playlist type n_2.n and no load error info.
     */
    @Override
    public io.bidmachine.media3.exoplayer.upstream.m_2 I() {
        return new p_2(n_2.n, null);
    }

    /**
     * Only HTTP status codes 403, 404, 410, 416, 500 and 503 can produce a result; any other
     * exception or code returns null, and the stored exception must be an IOException or the cast
     * fails. Option 1 with 300000 ms is preferred when the helper reports it available, then
     * option 2 with 60000 ms, else null. Example: a 404 with only option 2 available gives f_2(2,
     * 60000).
     */
    public static f_2 getRetryPolicy(TransferTask helper, TaskRunner errorInfo) {
        IOException exception = (IOException) errorInfo.exception;
        if (exception instanceof HttpDataSource$InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource$InvalidResponseCodeException) exception).responseCode;
            if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                if (helper.isAvailable(1)) {
                    return new f_2(1, 300000L);
                }
                if (helper.isAvailable(2)) {
                    return new f_2(2, 60000L);
                }
            }
        }
        return null;
    }

    /**
     * Pairs the given playlist type and load error info into a new p_2.
     */
    @Override
    public io.bidmachine.media3.exoplayer.upstream.m_2 y(n_2 playlistType, k_2 loadErrorInfo) {
        return new p_2(playlistType, loadErrorInfo);
    }

    // Returns -9223372036854775807L (unset) for errors that must not be retried.
    public static long getRetryDelay(TaskRunner loadErrorInfo) {
        // The cast requires the stored exception to be an IOException.
        IOException exception = (IOException) loadErrorInfo.exception;
        if ((exception instanceof ParserException) || (exception instanceof FileNotFoundException) || (exception instanceof HttpDataSource$CleartextNotPermittedException) || (exception instanceof Loader$UnexpectedLoaderException)) {
            return -9223372036854775807L;
        }
        Throwable t = exception;
        // Walks the whole cause chain, so a DataSourceException with reason 2008 wrapped inside
        // another exception also stops retries.
        while (t != null) {
            if (!(t instanceof DataSourceException) || ((DataSourceException) t).reason != 2008) {
                t = t.getCause();
            } else {
                return -9223372036854775807L;
            }
        }
        // The delay grows by one second per earlier failure and is capped at five seconds:
        // errorCount 1 gives 0 ms, 3 gives 2000 ms, and 8 gives 5000 ms.
        return (long) Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
    }

    public static void saveOpenUdid(String udid) {
        // Writes the id under key openUdid in the open_udid_cache store, replacing any earlier
        // value there.
        PreferenceEditor prefsEditor = (PreferenceEditor) PreferenceStore.get("open_udid_cache").edit();
        prefsEditor.editor.putString("openUdid", udid);
        prefsEditor.apply();
    }

    /**
     * endTracks, q and track all throw UnsupportedOperationException, so any call through those
     * methods fails.
     */
    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void q(z_2 seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public e0_2 track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    /**
     * Adds the system window insets to initialPadding in place and applies the result as relative
     * padding; top stays as passed in. Left and right map to start and end by layout direction, 1
     * meaning right-to-left: with left 0 and right 48 in RTL, start grows by 48 and end by 0.
     * Since initialPadding keeps the sums, a later call with the same object adds the insets
     * again. The insets are returned unchanged.
     */
    @Override
    public WindowInsetsCompat d(View v, WindowInsetsCompat insets, TransferTask initialPadding) {
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        boolean isRtl = v.getLayoutDirection() == 1;
        int sl = insets.getSystemWindowInsetLeft();
        int sr = insets.getSystemWindowInsetRight();
        initialPadding.start += isRtl ? sr : sl;
        initialPadding.end += isRtl ? sl : sr;
        v.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return insets;
    }

    /**
     * A new interpolator object is created on every call.
     */
    @Override
    public TimeInterpolator getInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }

    public MediaHelper() {
    }

    /**
     * Each asX method returns its argument only when it is exactly that boxed type, and null
     * otherwise, including for null or another number type: an Integer passed to asDouble gives
     * null.
     */
    @Override
    public Integer asInteger(Object value) {
        return value instanceof Integer ? (Integer) value : null;
    }

    public Double asDouble(Object value) {
        return value instanceof Double ? (Double) value : null;
    }

    public Float asFloat(Object value) {
        return value instanceof Float ? (Float) value : null;
    }

    public String asString(Object value) {
        return value instanceof String ? (String) value : null;
    }

    /**
     * Only 7 maps to 6; every other code, 6 included, maps to 3.
     */
    public int mapCode(int code) {
        return code == 7 ? 6 : 3;
    }

    /**
     * Reads the connection's input stream through the network bridge until end of stream, then
     * decodes all bytes as UTF-8 at once, so a multi-byte character split across two 1024-byte
     * reads still decodes correctly. Read errors propagate after the streams are closed; an error
     * from opening the stream is thrown before the try block, with nothing to clean up.
     */
    public String readResponseBody(HttpURLConnection connection) throws IOException {
        InputStream source = BidMachineNetworkBridge.urlConnectionGetInputStream(connection);
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = source.read(buffer);
                // read returns -1 at end of stream and never 0 for a non-empty buffer, so this
                // check ends the loop only at the end of the data.
                if (read <= 0) {
                    break;
                }
                stream.write(buffer, 0, read);
            }
            byte[] body = stream.toByteArray();
            return new String(body, StandardCharsets.UTF_8);
        } finally {
            // Failures while releasing the streams are ignored.
            if (stream != null) {
                try {
                    stream.flush();
                } catch (Throwable ignored) {
                }
                try {
                    stream.close();
                } catch (Throwable ignored) {
                }
            }
            try {
                source.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
