/*
 * Bundles many separate callback implementations into one class. It covers tab indicator geometry,
 * span-aware deletion around the caret, reading HTTP responses, chunked logcat output, and codec
 * and subtitle format choices, plus stubs that return fixed answers or throw. Every log callback
 * funnels into logMessage, which builds text with formatLogMessage and writes it through
 * Log.println. updateIndicatorBounds measures both tabs with getTabViewBounds and blends them. e,
 * o and r agree on one set of nine subtitle MIME types. The class has no instance fields; only
 * load touches shared state, in static fields of b_2 under two locks.
 */
package io.bidmachine.displays.mapper;

import android.animation.TimeInterpolator;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import checks.Checks;

import com.google.android.material.tabs.TabLayout;
import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import elements.Element;

import games.my.mrgs.notifications.internal.MergedSubtitleParser;

import io.bidmachine.media3.common.n_2;
import io.bidmachine.media3.common.util.u_2;
import io.bidmachine.media3.exoplayer.mediacodec.p_2;
import io.bidmachine.media3.exoplayer.source.chunk.k_2;
import io.bidmachine.media3.exoplayer.upstream.i;
import io.bidmachine.media3.exoplayer.upstream.m_2;
import io.bidmachine.media3.extractor.e0_2;
import io.bidmachine.media3.extractor.o_2;
import io.bidmachine.media3.extractor.ogg.g_2;
import io.bidmachine.media3.extractor.q_2;
import io.bidmachine.media3.extractor.text.dvb.h_2;
import io.bidmachine.media3.extractor.text.ttml.e_2;
import io.bidmachine.media3.extractor.v_2;
import io.bidmachine.media3.extractor.z_2;
import io.bidmachine.rendering.model.EventSender;
import io.bidmachine.util.network.AgreementRepository;
import io.bidmachine.utils.lazy.Lazy;
import io.bidmachine.utils.log.LogMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import mathutils.MathUtils;

import richtext.SpannedText;

import spans.BidSpan;

import streams.CloseableUtils;
import streams.StreamUtils;

import tabviews.ContentSizedView;

import textinput.BatchEditor;

import viewutils.DensityUtils;

/**
 * Shared implementation of media, logging, networking and tab indicator callbacks.
 */
public class MediaDisplayHelper implements
        m_2,
        p_2,
        k_2,
        i,
        o_2,
        g_2,
        io.bidmachine.media3.extractor.text.i,
        EventSender,
        io.bidmachine.rendering.model.animation.easing.EasingCurve,
        AgreementRepository,
        io.bidmachine.utils.log.LogSink,
        loading.Loadable {

    /**
     * Returns the bounds of a tab view for indicator animation.
     * ContentSizedView tabs use bounds around their content, at least 24dp wide;
     * other tabs use the raw view bounds.
     */
    public static RectF getTabViewBounds(TabLayout tabLayout, View tabView) {
        // A null tab yields an empty RectF with all four edges at zero, so the indicator collapses
        // instead of failing.
        if (tabView == null) {
            return new RectF();
        }
        // Content-sized bounds apply only when the layout's F flag is false and the view is a
        // ContentSizedView; every other case takes the raw-bounds branch.
        if (!tabLayout.F && (tabView instanceof ContentSizedView)) {
            ContentSizedView cv = (ContentSizedView) tabView;
            int cw = cv.getContentWidth();
            int ch = cv.getContentHeight();
            // The floor is converted from dp to pixels per device, so narrow content such as a
            // short label still gets a visible indicator.
            int minPx = (int) DensityUtils.dpToPx(cv.getContext(), 24);
            if (cw < minPx) {
                cw = minPx;
            }
            int left = cv.getLeft();
            int right = cv.getRight();
            // The box is centred on the view, not aligned to its left edge; e.g. left 100 and
            // right 300 give centerX 200, and a width of 48 px places the edges at 176 and 224.
            int centerX = (left + right) / 2;
            int top = cv.getTop();
            int bottom = cv.getBottom();
            int centerY = (top + bottom) / 2;
            int halfW = cw / 2;
            int halfH = ch / 2;
            return new RectF(
                    centerX - halfW, centerY - halfH,
                    centerX + halfW, centerX / 2 + centerY);
        }
        // Uses the view's full layout edges unchanged.
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    /**
     * Deletes text around a collapsed selection as a single batch edit, but only when
     * the range [start-back, end+forward] touches {@link BidSpan} instances; the deletion
     * range is expanded to cover those spans.
     */
    public static boolean deleteSpannedText(BatchEditor editor, Editable editable,
            int back, int forward, boolean byCodePoints) {
        // Negative counts or a null Editable reject the request without touching the text.
        if (editable == null || back < 0 || forward < 0) {
            return false;
        }
        int selStart = Selection.getSelectionStart(editable);
        int selEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed caret is handled; a missing selection (-1) or a real range returns
        // false, leaving the text alone.
        if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
            return false;
        }
        int end = selEnd;

        int deleteStart;
        int deleteEnd;

        if (byCodePoints) {
            // Walk back over whole code points; an unpaired surrogate invalidates the range.
            int remaining = Math.max(back, 0);
            int start = -1;
            int scanPos = selStart;
            // Counts back by code points, so a surrogate pair counts as one. For text "a" plus an
            // emoji with the caret at 3 and back 1, the low surrogate at 2 sets the pending flag,
            // the high one at 1 completes the pair, and start becomes 1.
            if (scanPos >= 0 && editable.length() >= scanPos && remaining >= 0) {
                startScan:
                while (true) {
                    boolean pendingSurrogate = false;
                    while (true) {
                        if (remaining == 0) {
                            start = scanPos;
                            break startScan;
                        }
                        if (--scanPos < 0) {
                            // Reaching the start of the text with fewer code points than asked
                            // still succeeds at 0, unless half a pair is pending.
                            if (!pendingSurrogate) {
                                start = 0;
                            }
                            break startScan;
                        }
                        char ch = editable.charAt(scanPos);
                        if (!pendingSurrogate) {
                            if (!Character.isSurrogate(ch)) {
                                remaining--;
                                continue;
                            }
                            if (Character.isHighSurrogate(ch)) {
                                // A high surrogate seen first when walking backwards has no low
                                // surrogate after it in the walked range, so start stays -1 and
                                // the call later fails.
                                break startScan;
                            }
                            pendingSurrogate = true;
                        } else if (!Character.isHighSurrogate(ch)) {
                            break startScan;
                        } else {
                            remaining--;
                            // Leaving only the inner loop resets pendingSurrogate for the next
                            // code point, while remaining carries over.
                            break;
                        }
                    }
                }
            }
            // Walk forward over whole code points in the same way.
            int remaining2 = Math.max(forward, 0);
            int scanEnd = editable.length();
            int end2 = -1;
            int scanPos2 = selEnd;
            if (scanPos2 >= 0 && scanEnd >= scanPos2 && remaining2 >= 0) {
                endScan:
                while (true) {
                    boolean pendingSurrogate = false;
                    while (true) {
                        if (remaining2 == 0) {
                            end2 = scanPos2;
                            break endScan;
                        }
                        // Running off the end clamps to the text length, as the backward walk
                        // clamps to zero.
                        if (scanPos2 >= scanEnd) {
                            if (!pendingSurrogate) {
                                end2 = scanEnd;
                            }
                            break endScan;
                        }
                        char ch2 = editable.charAt(scanPos2);
                        if (!pendingSurrogate) {
                            if (!Character.isSurrogate(ch2)) {
                                remaining2--;
                                scanPos2++;
                                continue;
                            }
                            // A low surrogate seen first when walking forward has no high
                            // surrogate before it, so end2 stays -1.
                            if (Character.isLowSurrogate(ch2)) {
                                break endScan;
                            }
                            scanPos2++;
                            pendingSurrogate = true;
                        } else if (!Character.isLowSurrogate(ch2)) {
                            break endScan;
                        } else {
                            remaining2--;
                            scanPos2++;
                            break;
                        }
                    }
                }
            }
            // Either walk failing on a broken pair aborts the whole deletion.
            if (start == -1 || end2 == -1) {
                return false;
            }
            deleteStart = start;
            deleteEnd = end2;
        } else {
            // In char mode the range is clamped rather than rejected; caret 2 with back 5 gives
            // deleteStart 0.
            deleteStart = Math.max(selStart - back, 0);
            deleteEnd = Math.min(end + forward, editable.length());
        }

        // Deletion happens only when at least one BidSpan overlaps the computed range; plain text
        // near the caret is never removed here.
        BidSpan[] spans = editable.getSpans(deleteStart, deleteEnd, BidSpan.class);
        if (spans != null && spans.length > 0) {
            int min = deleteStart;
            int max = deleteEnd;
            // Grows the range to cover every overlapping span in full; range [3,5] with a span at
            // [2,4] and one at [4,8] becomes [2,8].
            for (BidSpan span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                int lo = Math.min(spanStart, min);
                int hi = Math.max(spanEnd, max);
                min = lo;
                max = hi;
            }
            int fromIndex = Math.max(min, 0);
            int toIndex = Math.min(max, editable.length());
            // Wrapping the delete in a batch edit groups it into one edit on the editor's side.
            editor.beginBatchEdit();
            editable.delete(fromIndex, toIndex);
            editor.endBatchEdit();
            return true;
        }
        // No overlapping span means nothing was deleted, so the caller can fall back to its own
        // handling.
        return false;
    }

    /**
     * Reads all bytes from an HttpURLConnection's input stream.
     */
    public static byte[] readConnectionBytes(HttpURLConnection connection) throws IOException {
        // The stream is obtained through BidMachineNetworkBridge rather than by calling
        // connection.getInputStream() directly.
        InputStream is = BidMachineNetworkBridge.urlConnectionGetInputStream(connection);
        byte[] bytes;
        try {
            bytes = StreamUtils.readBytes(is);
        } catch (Throwable t) {
            // On any read failure the stream is closed with the original throwable passed along,
            // then that same throwable is rethrown.
            try {
                throw t;
            } finally {
                CloseableUtils.closeSafely(is, t);
            }
        }
        // On success the stream is closed normally, and an IOException from close propagates to
        // the caller.
        is.close();
        return bytes;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty for every instance, since the class holds no data.
        return true;
    }

    /**
     * Dispatches a log message at the given level, split into chunks of 1000 characters.
     */
    public void logMessage(int level, Object tag, String text,
            Lazy lazyMessage, Throwable throwable) {
        String message = formatLogMessage(tag, text, lazyMessage, throwable);
        if (message.length() > 1000) {
            // Rounds up so the tail gets its own chunk; 2500 characters give 3 chunks at offsets
            // 0, 1000 and 2000, the last ending at 2500. Exactly 1000 characters go out in one
            // call.
            int chunks = ((message.length() + 999) / 1000);
            int offset = 0;
            for (int i = 0; i < chunks; i++) {
                int end = Math.min(message.length(), offset + 1000);
                String chunk = message.substring(offset, end);
                Log.println(level, "BidMachineLog", chunk);
                offset += 1000;
            }
        } else {
            Log.println(level, "BidMachineLog", message);
        }
    }

    /**
     * Formats a log entry into a single string with optional tag, text, and throwable.
     */
    public String formatLogMessage(Object tag, String text,
            Lazy lazyMessage, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        if (tag != null) {
            sb.append("[").append(tag).append("] ");
        }
        if (text != null) {
            sb.append(text);
        } else if (lazyMessage != null) {
            sb.append((String) lazyMessage.get());
        }
        if (throwable != null) {
            // The newline is added only if a tag or message came first, so a throwable-only entry
            // starts directly with its stack trace.
            if (sb.length() != 0) {
                sb.append("\n");
            }
            // printStackTrace writes into an in-memory buffer, so the full trace with causes ends
            // up in the returned string.
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            throwable.printStackTrace(pw);
            pw.flush();
            sb.append(sw.toString());
        }
        return sb.toString();
    }

    /**
     * Supports only secure playback for AVC video.
     */
    @Override
    public boolean n(String name1, String name2,
            MediaCodecInfo.CodecCapabilities capabilities) {
        // The capabilities argument is ignored, so the answer depends only on the two strings.
        return "secure-playback".equals(name1) && "video/avc".equals(name2);
    }

    /**
     * Returns the signatures of the given package.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    public boolean isSpannable(CharSequence charSequence) {
        // Any other CharSequence, including null, gives false.
        return charSequence instanceof SpannedText;
    }

    @Override
    public void logContextMissing() {
        // Passes the string "SessionManager" as the tag, so the line is prefixed "[SessionManager]
        // ".
        logMessage(Log.WARN, "SessionManager", "Context not attached", null, null);
    }

    @Override
    public void logErrorThrowable(Throwable throwable) {
        // Each log callback below only fixes the level and which of tag, text, lazy message or
        // throwable are filled; all formatting and chunking stay in logMessage.
        logMessage(Log.ERROR, null, null, null, throwable);
    }

    @Override
    public void logWarningThrowable(Throwable throwable) {
        logMessage(Log.WARN, null, null, null, throwable);
    }

    @Override
    public void logErrorText(String text) {
        logMessage(Log.ERROR, null, text, null, null);
    }

    @Override
    public void logDebugText(String text) {
        logMessage(Log.DEBUG, null, text, null, null);
    }

    @Override
    public void logDebugObject(Object tag, String text) {
        logMessage(Log.DEBUG, tag, text, null, null);
    }

    @Override
    public void logDebugLazy(Lazy lazyMessage) {
        logMessage(Log.DEBUG, null, null, lazyMessage, null);
    }

    @Override
    public void logDebugLazyWithTag(Object tag, Lazy lazyMessage) {
        logMessage(Log.DEBUG, tag, null, lazyMessage, null);
    }

    @Override
    public void logErrorLazyWithTag(Object tag, Lazy lazyMessage) {
        logMessage(Log.ERROR, tag, null, lazyMessage, null);
    }

    @Override
    public void logErrorLazy(Lazy lazyMessage) {
        logMessage(Log.ERROR, null, null, lazyMessage, null);
    }

    @Override
    public void logWarningLazyWithTag(Object tag, Lazy lazyMessage) {
        logMessage(Log.WARN, tag, null, lazyMessage, null);
    }

    @Override
    public Element getElement() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public long b() {
        // Both b() and l() throw, matching next(), which never reports another element.
        throw new NoSuchElementException();
    }

    @Override
    public void startSeek(long position) {
    }

    /**
     * Loads the time offset once; the value lock guards the stored offset and flag.
     */
    @Override
    public void load() {
        // The outer lock lets only one caller at a time run the check and the store, so a second
        // caller waits and then sees c already set and returns.
        synchronized (io.bidmachine.media3.exoplayer.util.b_2.a) {
            Object valueLock = io.bidmachine.media3.exoplayer.util.b_2.b;
            synchronized (valueLock) {
                if (io.bidmachine.media3.exoplayer.util.b_2.c) {
                    return;
                }
            }
            // The offset is computed outside the value lock but inside the outer one, so readers
            // holding the value lock are not blocked during the computation.
            long offset = io.bidmachine.media3.exoplayer.util.b_2.a();
            synchronized (valueLock) {
                SystemClock.elapsedRealtime();
                io.bidmachine.media3.exoplayer.util.b_2.d = offset;
                io.bidmachine.media3.exoplayer.util.b_2.c = true;
            }
        }
    }

    @Override
    public int getCodecCount() {
        // Delegates to the platform list; valid indices for getCodecInfoAt run from 0 to this
        // count minus one.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public boolean secureDecodersExplicit() {
        // Always false, and c below also accepts no codec.
        return false;
    }

    @Override
    public int o(n_2 format) {
        // Returns 2 for dvbsubs, pgs, mp4-vtt, tx3g and vobsub, and 1 for vtt, ssa, subrip and
        // ttml. A null or unlisted MIME type falls through to the error below.
        String mimeType = format.n;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                    return 1;
                case "application/vobsub":
                    return 2;
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        // The message appends the MIME type, null included, to "Unsupported MIME type: ".
        Checks.throwIllegalArgument(androidx.compose.foundation.text.m_2.o("Unsupported MIME type: ", mimeType));
        return 0;
    }

    /**
     * Creates the subtitle parser for the format's MIME type.
     */
    @Override
    public io.bidmachine.media3.extractor.text.k_2 r(n_2 format) {
        // Each call builds a new parser; the format's initialization data reaches only the
        // dvbsubs, tx3g, ssa and vobsub parsers.
        String mimeType = format.n;
        List initializationData = format.q;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                    return new h_2(initializationData);
                case "application/pgs":
                    // pgs and vobsub share MergedSubtitleParser through different constructors, an
                    // int for pgs and the initialization list for vobsub.
                    return new MergedSubtitleParser(19);
                case "application/x-mp4-vtt":
                    return new v_2(1);
                case "text/vtt":
                    return new io.bidmachine.media3.extractor.text.webvtt.i();
                case "application/x-quicktime-tx3g":
                    return new io.bidmachine.media3.extractor.text.tx3g.a_2(initializationData);
                case "text/x-ssa":
                    return new io.bidmachine.media3.extractor.text.ssa.a_2(initializationData);
                case "application/vobsub":
                    return new MergedSubtitleParser(initializationData);
                case "application/x-subrip":
                    return new io.bidmachine.media3.extractor.text.subrip.a_2();
                case "application/ttml+xml":
                    return new e_2();
                default:
                    break;
            }
        }
        Checks.throwIllegalArgument(androidx.compose.foundation.text.m_2.o("Unsupported MIME type: ", mimeType));
        return null;
    }

    @Override
    public boolean c(String codecName, MediaCodecInfo.CodecCapabilities capabilities) {
        // Rejects every codec whatever its name or capabilities.
        return false;
    }

    @Override
    public long l() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public TimeInterpolator getInterpolator() {
        // A new interpolator is created on each call, so callers never share one instance.
        return new DecelerateInterpolator();
    }

    @Override
    public e0_2 track(int trackId, int trackType) {
        // Returns a new output object for every trackId and trackType pair; nothing is cached per
        // track.
        return new io.bidmachine.media3.extractor.k_2();
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void q(z_2 seekMap) {
    }

    @Override
    public z_2 createSeekMap() {
        return new q_2(-9223372036854775807L);
    }

    @Override
    public long z(io.bidmachine.media3.extractor.n_2 input) {
        // Returns -1 without reading from the input.
        return -1L;
    }

    @Override
    public float getDefaultFloat() {
        // Default 0.0 and maximum 1.0 describe the range, yet acceptsValue rejects every value,
        // even those within it.
        return 0.0f;
    }

    @Override
    public float getMaxFloat() {
        return 1.0f;
    }

    @Override
    public boolean e(n_2 format) {
        String mimeType = format.n;
        // The MIME set is exactly the nine types that o and r handle, so a format passing this
        // check maps to a value and a parser there. Objects.equals makes a null type return false
        // instead of throwing.
        return Objects.equals(mimeType, "text/x-ssa")
                || Objects.equals(mimeType, "text/vtt")
                || Objects.equals(mimeType, "application/x-mp4-vtt")
                || Objects.equals(mimeType, "application/x-subrip")
                || Objects.equals(mimeType, "application/x-quicktime-tx3g")
                || Objects.equals(mimeType, "application/pgs")
                || Objects.equals(mimeType, "application/vobsub")
                || Objects.equals(mimeType, "application/dvbsubs")
                || Objects.equals(mimeType, "application/ttml+xml");
    }

    @Override
    public void logWarningText(String text) {
        logMessage(Log.WARN, null, text, null, null);
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean acceptsValue(float value) {
        return false;
    }

    @Override
    public void logWarningLazy(LogMessage message) {
        logMessage(Log.WARN, null, null, message, null);
    }

    @Override
    public void logWarningWithThrowable(Object tag, Throwable throwable) {
        logMessage(Log.WARN, tag, null, null, throwable);
    }

    @Override
    public Object readConnectionResponse(HttpURLConnection connection) throws IOException {
        // Returns the whole response body as a byte array, boxed as Object.
        return readConnectionBytes(connection);
    }

    /**
     * Parses the first line read from the input stream.
     */
    @Override
    public Object B(Uri uri, io.bidmachine.media3.datasource.g_2 inputStream) throws IOException {
        // Only the first line is read; on an empty stream readLine yields null, which is passed to
        // u_2.P as is.
        return u_2.P(new BufferedReader(new InputStreamReader(inputStream)).readLine());
    }

    public void updateIndicatorBounds(TabLayout tabLayout, View fromView, View toView, float fraction, Drawable indicator) {
        // Both tabs are measured each time, so changes in layout between animation frames are
        // picked up.
        RectF fromBounds = getTabViewBounds(tabLayout, fromView);
        RectF toBounds = getTabViewBounds(tabLayout, toView);
        // Only the left and right edges are blended by fraction; top and bottom keep the
        // drawable's current values, so the indicator changes position and width, not height.
        // Float bounds are cut to int before blending.
        indicator.setBounds(
                MathUtils.interpolate(fraction, (int) fromBounds.left, (int) toBounds.left),
                indicator.getBounds().top,
                MathUtils.interpolate(fraction, (int) fromBounds.right, (int) toBounds.right),
                indicator.getBounds().bottom
        );
    }
}
