/*
 * Packs many unrelated roles into one class: a two-level bitmap memory cache, a page-count and
 * page-selection wrapper over either pager kind, ad-rendering event forwarding, a synchronous
 * MediaCodec adapter and a factory for asynchronous ones, a renderer list builder, an
 * event-message encoder, a program-stream timestamp search, a lazily loaded extractor constructor,
 * a playlist parser that applies stream keys, game-services HTTP calls with result logging, and an
 * action-mode callback wrapper. Each constructor sets type and fills primary and secondary with
 * the objects that role needs, and the role methods cast those two fields to the types they
 * expect. Calling a method meant for another role casts the fields to the wrong type. Some roles
 * build further MultiAdapter instances, such as a type 18 context holder for the audio sink or
 * type 22 parsers wrapping parser results.
 */
package app.codec;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;

import androidx.compose.animation.core.o1_2;
import androidx.compose.ui.node.q0_2;
import androidx.compose.ui.platform.q1_2;
import androidx.core.view.c1;
import androidx.core.view.m0_2;
import androidx.core.view.x0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import coil.memory.MemoryCache;

import actionmode.ActionMode;
import actionmode.ActionModeCallback;

import app.helpers.ActionModeListener;
import app.helpers.ConfirmContinuation;
import app.helpers.SupportCallback;

import binding.Binding;
import binding.BindingSource;

import cache.WeakBitmapCache;

import callbacks.ResponseCallback;

import chain.AudioProcessorChain;

import configuration.CodecConfiguration;

import decoding.ImageDecoderFactory;

import errors.ErrorLog;
import errors.Errors;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.api.v_2;
import games.my.mrgs.internal.u0_2;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.l0_2;
import io.bidmachine.media3.common.audio.i;
import io.bidmachine.media3.common.util.o_2;
import io.bidmachine.media3.common.util.u_2;
import io.bidmachine.media3.exoplayer.audio.t_2;
import io.bidmachine.media3.exoplayer.audio.w_2;
import io.bidmachine.media3.exoplayer.hls.playlist.q_2;
import io.bidmachine.media3.exoplayer.mediacodec.j_2;
import io.bidmachine.media3.exoplayer.mediacodec.k_2;
import io.bidmachine.media3.exoplayer.mediacodec.l_2;
import io.bidmachine.media3.exoplayer.s_2;
import io.bidmachine.media3.exoplayer.source.w0_2;
import io.bidmachine.media3.exoplayer.upstream.m_2;
import io.bidmachine.media3.extractor.e0_2;
import io.bidmachine.media3.extractor.n_2;
import io.bidmachine.media3.extractor.ts.y_2;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.h_2;

import links.LinkOpener;

import pager.HookListener;
import pager.PageChangeListener;
import pager.ViewPager2Callback;

import requests.RequestMaps;

import sink.AudioSinkBuilder;

import transfer.CodecTransfer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator;

public final class MultiAdapter implements CcpaAgreementState, games.my.mrgs.internal.api.d_2,
    ActionModeCallback, HookListener, io.bidmachine.rendering.ad.a_2, h_2, io.bidmachine.media3.datasource.e_2, q_2, j_2, k_2, m_2,
    io.bidmachine.media3.extractor.g_2 {

    // Selects which of the roles this instance plays.
    public final int type;
    /**
     * Role-specific first slot; its runtime type depends on the constructor used, and methods cast
     * it without checking.
     */
    public Object primary;
    /**
     * Role-specific second slot; it may stay null, for example in the (int, boolean) constructor
     * or in the type 18 and type 24 setups.
     */
    public Object secondary;

    /**
     * Only type 27 gets the encoder streams; every other value gets an empty HashMap in primary,
     * which getUnmodifiableMap later snapshots.
     */
    public MultiAdapter(int type) {
        this.type = type;
        switch (type) {
            case 27: {
                // The DataOutputStream writes into this buffer, so encode can reset and read back
                // the same buffer on each call; 512 is only the starting capacity.
                ByteArrayOutputStream b = new ByteArrayOutputStream(512);
                primary = b;
                secondary = new DataOutputStream(b);
                return;
            }
            default:
                primary = new HashMap<>();
                return;
        }
    }

    /**
     * Type 0 two-level cache: entries up to the LRU's maximum size go into the strong LRU in
     * secondary, larger ones into the weak cache in primary.
     */
    public MultiAdapter(int maxSize, WeakBitmapCache weakCache) {
        this.type = 0;
        primary = weakCache;
        secondary = new BitmapLruCache(maxSize, this);
    }

    /**
     * Type 9 pager wrapper; registering the callback here means page changes are reported from
     * construction on.
     */
    public MultiAdapter(ViewPager2 vp) {
        this.type = 9;
        this.primary = vp;
        vp.b(new ViewPager2Callback(this));
    }

    /**
     * Type 10 pager wrapper, the counterpart of type 9 for the older pager; getCount and
     * setCurrentItem2 treat any type other than 9 this way.
     */
    public MultiAdapter(androidx.viewpager.widget.m_2 vp2) {
        this.type = 10;
        this.primary = vp2;
        vp2.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Type 11 ad event forwarder; only the application context is kept, which link opening in k
     * later resolves.
     */
    public MultiAdapter(Context c, io.bidmachine.unified.h_2 callback) {
        this.type = 11;
        this.primary = callback;
        this.secondary = c.getApplicationContext();
    }

    /**
     * Type 16 feeds createRenderers, type 18 is a bare context holder handed to the audio sink
     * builder, and any other value sets up createDataSource with the application context.
     */
    public MultiAdapter(Context context, int type) {
        this.type = type;
        switch (type) {
            case 16:
                primary = context;
                secondary = new androidx.compose.ui.text.font.a_2(context, 1);
                return;
            case 18:
                primary = context;
                return;
            default: {
                o1_2 factory = new o1_2(5);
                primary = context.getApplicationContext();
                secondary = factory;
                return;
            }
        }
    }

    /**
     * Leaves primary and secondary null; the flag is ignored.
     */
    public MultiAdapter(int type, boolean f) {
        this.type = type;
    }

    /**
     * The arguments are stored crosswise: obj1 goes to secondary and obj2 to primary, unlike the
     * (int, Object, Object) constructor.
     */
    public MultiAdapter(Object obj1, Object obj2, boolean f, int type) {
        this.type = type;
        this.secondary = obj1;
        this.primary = obj2;
    }

    /**
     * Type 1 starts the binding list with one Binding for the source, tagged with the id array
     * {1}.
     */
    public MultiAdapter(BindingSource source) {
        this.type = 1;
        this.primary = source;
        ArrayList list = new ArrayList<>();
        this.secondary = list;
        list.add(new Binding(source, new int[]{1}));
    }

    /**
     * Type 29 timestamp search: primary converts clock readings in f, and the o_2 in secondary
     * holds the bytes peeked from the input.
     */
    public MultiAdapter(io.bidmachine.media3.common.util.t_2 timestampAdjuster) {
        this.type = 29;
        this.primary = timestampAdjuster;
        this.secondary = new o_2();
    }

    /**
     * Stores obj1 as primary and obj2 as secondary; used for the HTTP call, ad, playlist,
     * action-mode and track-output roles, among others.
     */
    public MultiAdapter(int type, Object obj1, Object obj2) {
        this.type = type;
        this.primary = obj1;
        this.secondary = obj2;
    }

    /**
     * Type 5, the game-services SDK's HTTP call: sends the request (secondary) through the client's
     * (primary) interceptors, then over the connection, with the client's timeouts.
     */
    public games.my.mrgs.internal.api.HttpResponse execute() throws IOException {
        return newCall();
    }

    /**
     * Copies the client's interceptor list so that appending the connection interceptor does not
     * change the client; that interceptor is last, so it runs after all client interceptors, and
     * the chain starts at index 0.
     */
    public games.my.mrgs.internal.api.HttpResponse newCall() throws IOException {
        games.my.mrgs.internal.api.RequestIdGeneratorSnapshot client = (games.my.mrgs.internal.api.RequestIdGeneratorSnapshot) primary;
        games.my.mrgs.internal.api.HttpRequest request = (games.my.mrgs.internal.api.HttpRequest) secondary;
        ArrayList<Object> interceptors = new ArrayList<>(client.interceptors);
        interceptors.add(new games.my.mrgs.internal.api.ConnectionInterceptor());
        return new games.my.mrgs.internal.api.Chain(request, this, interceptors, client.start, client.step, client.counter, 0).proceed(request);
    }

    /**
     * Type 21 synchronous codec adapter; the codec in primary is driven directly by the queue and
     * dequeue methods below.
     */
    public MultiAdapter(MediaCodec codec, CodecTransfer transfer) {
        this.type = 21;
        this.primary = codec;
        this.secondary = transfer;
        // Registration with the transfer only happens when u_2.a is at least 35 and a transfer
        // exists; release mirrors this condition.
        if (u_2.a >= 35 && transfer != null) {
            LoudnessCodecController controller = (LoudnessCodecController) transfer.controller;
            // With no loudness controller the codec is still added to the set; with one, it is
            // added only when addMediaCodec accepts it.
            if (controller == null || controller.addMediaCodec(codec)) {
                // The boolean handed to a_2.j is the HashSet add result, which is false when the
                // same codec was already in the set.
                io.bidmachine.media3.common.util.a_2.j(((HashSet) transfer.codecs).add(codec));
            }
        }
    }

    /**
     * Type 15 keeps the crypto info together with a pattern starting at (0, 0).
     */
    public MultiAdapter(MediaCodec.CryptoInfo cryptoInfo) {
        this.type = 15;
        this.primary = cryptoInfo;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public MultiAdapter(io.bidmachine.media3.exoplayer.video.c_2 cac) {
        this.type = 24;
        this.secondary = cac;
    }

    /**
     * Type 25 extractor factory; the flag starts false and is set once the extension class is
     * found to be absent.
     */
    public MultiAdapter(io.bidmachine.media3.exoplayer.analytics.e_2 cc) {
        this.type = 25;
        this.primary = cc;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Drops both references; role methods called afterwards cast and use null.
     */
    public void clear() {
        primary = null;
        secondary = null;
    }

    /**
     * Casts primary to l0_2, while the other ad events below cast it to q1_2; both read the
     * AdProcessCallback from field d.
     */
    @Override
    public void onAdLoaded(Object ad) {
        ((AdProcessCallback) ((l0_2) primary).d).processLoadSuccess();
    }

    @Override
    public void n(Object ad, SystemComponent component, io.bidmachine.rendering.model.p_2 params) {
        ((AdProcessCallback) ((q1_2) primary).d).processClicked(component, params);
    }

    @Override
    public void D(Object ad) {
        io.bidmachine.rendering.ad.fullscreen.f_2 fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.f_2) ad;
        l0_2 handler = (l0_2) this.primary;

        // Finished is reported only when the fullscreen ad's flag is set, and closed is reported
        // in every case, after finished.
        if (fullscreenAd.b.h.o.get()) {
            ((AdProcessCallback) handler.d).processFinished();
        }
        ((AdProcessCallback) handler.d).processClosed();
    }

    @Override
    public void onAdExpired(Object ad) {
        ((q1_2) primary).L0();
    }

    @Override
    public void g(Object ad, io.bidmachine.util.d_2 errorMessage) {
        // Load failures map the message with category p; show failures in L use category q.
        io.bidmachine.utils.a_2 adError = io.bidmachine.ads.networks.adaptiverendering.a_2.a(errorMessage, io.bidmachine.utils.a_2.p);
        ((AdProcessCallback) ((q1_2) primary).d).processLoadFail(adError);
    }

    @Override
    public void L(Object ad, io.bidmachine.util.d_2 errorMessage) {
        io.bidmachine.utils.a_2 adError = io.bidmachine.ads.networks.adaptiverendering.a_2.a(errorMessage, io.bidmachine.utils.a_2.q);
        ((AdProcessCallback) ((q1_2) primary).d).processShowFail(adError);
    }

    @Override
    public void K(Object ad, io.bidmachine.util.viewabilitytracker.model.a_2 event, io.bidmachine.util.d_2 errorMessage) {
        // A null message yields a null error, so the viewability event is still forwarded without
        // one.
        io.bidmachine.utils.a_2 adError = errorMessage != null ? new io.bidmachine.utils.a_2(108, errorMessage.a) : null;
        ((AdProcessCallback) ((q1_2) primary).d).onNetworkViewabilityEvent(event, adError);
    }

    @Override
    public void w(Object ad, io.bidmachine.rendering.model.n_2 params) {
        // The broken-creative parameters are turned into a map before being forwarded.
        HashMap payload = io.bidmachine.ads.networks.adaptiverendering.a_2.b(params);
        ((AdProcessCallback) ((q1_2) primary).d).onBrokenCreativeEvent(payload);
    }

    @Override
    public void k(Object ad, io.bidmachine.rendering.model.l0_2 renderingProps) {
        // Initializes the rendering view class before the context is resolved.
        WeakReference viewReference = io.bidmachine.rendering.view.b_2.e;
        // Uses the context kept by the type 11 constructor, which is the application context.
        Context context = io.bidmachine.core.h_2.c((Context) secondary, null);
        LinkOpener.open(context, renderingProps);
    }

    @Override
    public void e(Object ad) {
        throw null;
    }

    @Override
    public void h(Object ad) {
        throw null;
    }

    @Override
    public void i(Object ad) {
        throw null;
    }

    /**
     * Returns 0 when the wrapped pager has no adapter yet; type 9 reads the RecyclerView adapter's
     * item count, every other type the PagerAdapter count.
     */
    @Override
    public int getCount() {
        switch (type) {
            case 9: {
                ViewPager2 vp = (ViewPager2) primary;
                RecyclerView.Adapter adp = vp.getAdapter();
                return (adp != null) ? adp.getItemCount() : 0;
            }
            default:
                androidx.viewpager.widget.m_2 vp1 = (androidx.viewpager.widget.m_2) primary;
                PagerAdapter adp1 = vp1.getAdapter();
                return (adp1 != null) ? adp1.getCount() : 0;
        }
    }

    @Override
    public void setCurrentItem2(int i) {
        switch (type) {
            case 9: {
                ViewPager2 vp = (ViewPager2) primary;
                vp.setCurrentItem(i);
                break;
            }
            default:
                androidx.viewpager.widget.m_2 vp1 = (androidx.viewpager.widget.m_2) primary;
                vp1.setCurrentItem(i);
        }
    }

    /**
     * Both branches do the same thing: the indicator is stored in secondary whatever the type.
     */
    @Override
    public void setPageIndicator(CirclePageIndicator listener) {
        switch (type) {
            case 9:
                secondary = listener;
                break;
            default:
                secondary = listener;
        }
    }

    @Override
    public io.bidmachine.media3.datasource.f_2 createDataSource() {
        // Wraps a new inner data source from the factory in secondary together with the context in
        // primary, so each call yields a separate pair.
        return new io.bidmachine.media3.datasource.i((Context) primary, ((o1_2) secondary).createDataSource());
    }

    /**
     * Creates a codec by name and wraps it in an asynchronous adapter whose callback runs on the
     * thread from secondary and whose queueing uses the thread from primary.
     */
    @Override
    public q0_2 E(CodecConfiguration cConfig) throws IOException {
        String codecName = ((l_2) cConfig.codecInfo).a;
        q0_2 asyncCodecAdapter = null;
        MediaCodec mediaCodec = null;

        try {
            Trace.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            io.bidmachine.media3.exoplayer.mediacodec.d_2 codecCallback = new io.bidmachine.media3.exoplayer.mediacodec.d_2(mediaCodec,
                    (HandlerThread) ((io.bidmachine.media3.exoplayer.mediacodec.b_2) secondary).get());
            asyncCodecAdapter = new q0_2(mediaCodec, (HandlerThread) ((io.bidmachine.media3.exoplayer.mediacodec.b_2) primary).get(),
                    codecCallback, (CodecTransfer) cConfig.codecTransfer);
            Trace.endSection();
            Surface surface = (Surface) cConfig.surface;
            // Flag 8 is passed only when there is no output surface, the codec info's h field is
            // true and u_2.a is at least 35; otherwise 0.
            int flags = surface == null && ((l_2) cConfig.codecInfo).h && u_2.a >= 35 ? 8 : 0;
            q0_2.a(asyncCodecAdapter, (MediaFormat) cConfig.mediaFormat, surface, (MediaCrypto) cConfig.crypto, flags);
            return asyncCodecAdapter;
        } catch (Exception ec) {
            // Cleanup depends on how far creation got: before the adapter exists only the raw
            // codec needs releasing, afterwards the adapter's release takes care of the codec; the
            // original exception is then rethrown.
            if (asyncCodecAdapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                asyncCodecAdapter.release();
            }
            throw ec;
        }
    }

    @Override
    public void x(int i, int i1, long p7, int i2) {
        MediaCodec mc = (MediaCodec) this.primary;
        // Input is always queued from offset 0 of the buffer; i1 is the byte count and p7 the
        // presentation time.
        mc.queueInputBuffer(i, 0, i1, p7, i2);
    }

    @Override
    public void d(int i, io.bidmachine.media3.decoder.a_2 cs, long j, int i2) {
        MediaCodec mc = (MediaCodec) this.primary;
        // Same as x but with the crypto info held in cs.i, again from offset 0.
        mc.queueSecureInputBuffer(i, 0, cs.i, j, i2);
    }

    @Override
    public int M() {
        // A zero timeout means this never waits; a negative result means no input buffer is free
        // yet.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    @Override
    public int v(MediaCodec.BufferInfo bufferInfo) {
        int i;
        // Results of -3 are swallowed by dequeuing again, so callers never receive that value.
        do {
            i = ((MediaCodec) primary).dequeueOutputBuffer(bufferInfo, 0L);
        } while (i == -3);
        return i;
    }

    @Override
    public void m(int i) {
        MediaCodec media = (MediaCodec) this.primary;
        // Releases without rendering; t is the variant that renders at a given timestamp.
        media.releaseOutputBuffer(i, false);
    }

    @Override
    public void t(int i, long p) {
        MediaCodec media = (MediaCodec) this.primary;
        media.releaseOutputBuffer(i, p);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    @Override
    public void G(Surface p1) {
        ((MediaCodec) this.primary).setOutputSurface(p1);
    }

    @Override
    public void setVideoScalingMode(int p7) {
        ((MediaCodec) this.primary).setVideoScalingMode(p7);
    }

    @Override
    public void J(io.bidmachine.media3.exoplayer.video.f_2 p1, Handler p2) {
        ((MediaCodec) this.primary)
                .setOnFrameRenderedListener(new io.bidmachine.media3.exoplayer.mediacodec.a_2(this, p1, 1), p2);
    }

    @Override
    public ByteBuffer F(int i) {
        return ((MediaCodec) this.primary).getInputBuffer(i);
    }

    @Override
    public ByteBuffer O(int i) {
        return ((MediaCodec) this.primary).getOutputBuffer(i);
    }

    @Override
    public void A() {
        ((MediaCodec) this.primary).detachOutputSurface();
    }

    @Override
    public MediaFormat z() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public void q(Bundle p1) {
        ((MediaCodec) this.primary).setParameters(p1);
    }

    /**
     * The codec is released on every path; when the stop call throws, the transfer is still told
     * and the codec released before the exception is rethrown.
     */
    @Override
    public void release() {
        CodecTransfer d2 = (CodecTransfer) this.secondary;
        MediaCodec mediaCodec2 = (MediaCodec) this.primary;

        try {
            // Stop is called only when u_2.a is from 30 up to but not including 33.
            if (u_2.a >= 30 && u_2.a < 33) {
                mediaCodec2.stop();
            }
        } catch (Throwable ex) {
            if (u_2.a >= 35 && d2 != null) {
                d2.releaseCodec(mediaCodec2);
            }
            mediaCodec2.release();
            throw ex;
        }

        // The transfer is told before the codec is released, matching the registration done in the
        // type 21 constructor.
        if (u_2.a >= 35 && d2 != null) {
            d2.releaseCodec(mediaCodec2);
        }
        mediaCodec2.release();
    }

    /**
     * Needs a type 16 instance: primary is the context and secondary the codec selector shared by
     * the video and audio renderers. Returns, in this order, video, audio, text, two metadata,
     * spherical and image renderers.
     */
    public io.bidmachine.media3.exoplayer.e_2[] createRenderers(Handler handler, s_2 arsAudio1, s_2 arsAudio2, s_2 arsAudio3, s_2 arsAudio4) {
        ArrayList arrayList = new ArrayList<>();
        Context contextExo = (Context) this.primary;
        io.bidmachine.media3.exoplayer.video.e_2 vrb = new io.bidmachine.media3.exoplayer.video.e_2(contextExo);
        androidx.compose.ui.text.font.a_2 mcs = (androidx.compose.ui.text.font.a_2) this.secondary;
        vrb.c = mcs;
        vrb.d = 5000L;
        vrb.e = handler;
        vrb.f = arsAudio1;
        vrb.g = 50;
        // The builder must not have been built before, and the handler and listener must be either
        // both set or both null.
        io.bidmachine.media3.common.util.a_2.j(!vrb.b);
        Handler hand = vrb.e;
        io.bidmachine.media3.common.util.a_2.j((hand == null && vrb.f == null) || (hand != null && vrb.f != null));
        vrb.b = true;
        arrayList.add(new io.bidmachine.media3.exoplayer.video.g_2(vrb));
        AudioSinkBuilder audioSinkBuilder = new AudioSinkBuilder();
        audioSinkBuilder.context = contextExo;
        audioSinkBuilder.capabilities = io.bidmachine.media3.exoplayer.audio.b_2.c;
        audioSinkBuilder.bufferSizeProvider = t_2.a;
        audioSinkBuilder.offloadSupportProvider = t_2.b;
        // The audio sink builder may be built only once; built is set before the defaults are
        // filled in.
        io.bidmachine.media3.common.util.a_2.j(!audioSinkBuilder.built);
        audioSinkBuilder.built = true;
        // Default chain with no extra processors: the array has length 0 + 2, so silence lands at
        // index 0 and speed-pitch at index 1; extra processors would come first and shift them
        // right.
        if (audioSinkBuilder.processorChain == null) {
            io.bidmachine.media3.common.audio.f_2[] pWds = new io.bidmachine.media3.common.audio.f_2[0];
            w_2 silence = new w_2();
            i speedPitch = new i();
            // Speed and pitch start at 1.0, the formats at the shared default e, and the output
            // buffers at the shared buffer f_2.a.
            speedPitch.c = 1.0f;
            speedPitch.d = 1.0f;
            io.bidmachine.media3.common.audio.e_2 af1 = io.bidmachine.media3.common.audio.e_2.e;
            speedPitch.e = af1;
            speedPitch.f = af1;
            speedPitch.g = af1;
            speedPitch.h = af1;
            ByteBuffer buf = io.bidmachine.media3.common.audio.f_2.a;
            speedPitch.k = buf;
            speedPitch.l = buf.asShortBuffer();
            speedPitch.m = buf;
            speedPitch.b = -1;
            AudioProcessorChain child = new AudioProcessorChain();
            io.bidmachine.media3.common.audio.f_2[] audioProcessorArr = new io.bidmachine.media3.common.audio.f_2[pWds.length + 2];
            child.processors = audioProcessorArr;
            System.arraycopy(pWds, 0, audioProcessorArr, 0, pWds.length);
            child.silenceProcessor = silence;
            child.speedPitchProcessor = speedPitch;
            audioProcessorArr[pWds.length] = silence;
            audioProcessorArr[pWds.length + 1] = speedPitch;
            audioSinkBuilder.processorChain = child;
        }
        if (audioSinkBuilder.contextProvider == null) {
            // The default context provider is a type 18 instance that holds only the context.
            MultiAdapter audSrc = new MultiAdapter(contextExo, 18);
            audioSinkBuilder.contextProvider = audSrc;
        }
        io.bidmachine.media3.exoplayer.audio.s_2 sink = new io.bidmachine.media3.exoplayer.audio.s_2(audioSinkBuilder);
        contextExo = (Context) this.primary;
        arrayList.add(new io.bidmachine.media3.exoplayer.audio.u_2(contextExo, mcs, handler, arsAudio2, sink));
        // The text and metadata renderers use the looper of the handler passed in, so handler must
        // not be null here.
        Looper looper = handler.getLooper();
        arrayList.add(new io.bidmachine.media3.exoplayer.text.d_2(arsAudio3, looper));
        Looper looper1 = handler.getLooper();
        arrayList.add(new io.bidmachine.media3.exoplayer.metadata.b_2(arsAudio4, looper1));
        arrayList.add(new io.bidmachine.media3.exoplayer.metadata.b_2(arsAudio4, looper1));
        arrayList.add(new io.bidmachine.media3.exoplayer.video.spherical.b_2());
        ImageDecoderFactory imageDec = io.bidmachine.media3.exoplayer.image.c_2.e9;
        arrayList.add(new io.bidmachine.media3.exoplayer.image.g_2(imageDec));
        return (io.bidmachine.media3.exoplayer.e_2[]) arrayList.toArray(new io.bidmachine.media3.exoplayer.e_2[0]);
    }

    /**
     * Needs a type 27 instance. Output is a string, a zero byte, a second string, a zero byte, two
     * longs and then the raw bytes of e.
     */
    public byte[] encode(io.bidmachine.media3.extractor.metadata.emsg.a_2 eventMessage) {
        DataOutputStream dataOutputStream = (DataOutputStream) secondary;
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) primary;
        // The buffer is shared between calls, so it is cleared first; toByteArray then returns a
        // separate array holding only this message.
        byteArrayOutputStream.reset();
        try {
            dataOutputStream.writeBytes(eventMessage.a);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeBytes(eventMessage.b);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(eventMessage.c);
            dataOutputStream.writeLong(eventMessage.d);
            dataOutputStream.write(eventMessage.e);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException ex) {
            Errors.handle(ex);
            return null;
        }
    }

    @Override
    public void onSuccess(Object p1) {
        String data = (String) p1;
        MraidAdView adView = (MraidAdView) secondary;
        io.bidmachine.iab.mraid.w_2 controller = (io.bidmachine.iab.mraid.w_2) primary;
        // When the controller's flag is already set, the loaded data is dropped and nothing is
        // shown.
        if (controller.g_3.get()) {
            return;
        }
        // The data is loaded with the ad view's base URL and its f field.
        controller.i(adView.getBaseUrl(), data, adView.f);
    }

    /**
     * Needs a type 25 instance; returns null when the extension class is missing or the instance
     * cannot be created.
     */
    public io.bidmachine.media3.extractor.m_2 createExtractor(Object... objs) {
        Constructor constructor;
        // Locking on the flag lets only one thread at a time look the constructor up and mark it
        // missing.
        synchronized (((AtomicBoolean) secondary)) {
            if (((AtomicBoolean) secondary).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((io.bidmachine.media3.exoplayer.analytics.e_2) primary).b();
                } catch (ClassNotFoundException ec) {
                    ((AtomicBoolean) secondary).set(true);
                    constructor = null;
                } catch (Exception ec1) {
                    throw new RuntimeException("Error instantiating extension", ec1);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (io.bidmachine.media3.extractor.m_2) constructor.newInstance(objs);
        } catch (Exception ec) {
            ErrorLog.error("Unexpected error creating extractor", ec);
            return null;
        }
    }

    @Override
    public Object B(Uri uri, io.bidmachine.media3.datasource.g_2 downloadOptions) throws IOException {
        // Needs a type 22 instance: primary is the wrapped parser, secondary the stream keys to
        // apply.
        io.bidmachine.media3.exoplayer.offline.a_2 request = (io.bidmachine.media3.exoplayer.offline.a_2) ((m_2) primary)
                .B(uri, downloadOptions);
        List list = (List) secondary;

        // A null or empty key list returns the parsed result unchanged; otherwise a copy
        // restricted by the keys is returned.
        if (list == null || list.isEmpty()) {
            return request;
        } else {
            return (io.bidmachine.media3.exoplayer.offline.a_2) request.copy(list);
        }
    }

    @Override
    public m_2 I() {
        // The new parser wraps the inner one's result and reuses the same key list, so the
        // filtering carries over to every parse.
        return new MultiAdapter(22, ((q_2) this.primary).I(), (List) this.secondary);
    }

    @Override
    public m_2 y(io.bidmachine.media3.exoplayer.hls.playlist.n_2 n2, io.bidmachine.media3.exoplayer.hls.playlist.k_2 k2) {
        return new MultiAdapter(22, ((q_2) primary).y(n2, k2), (List) secondary);
    }

    /**
     * The call is added to the shared queue while holding the transfer's lock, and the queue is
     * flushed after the lock is released.
     */
    public void enqueueCall(games.my.mrgs.internal.api.d_2 callback2) {
        CodecTransfer transfer = ((v_2) this.primary).d;
        games.my.mrgs.internal.api.b_2 call = new games.my.mrgs.internal.api.b_2(this, callback2);

        synchronized (transfer) {
            ((ArrayDeque) transfer.queue).add(call);
        }
        transfer.flushQueue();
    }

    /**
     * Same chain pattern as the other newCall: the client's interceptors are copied, c_2 is
     * appended last and the chain starts at index 0.
     */
    public games.my.mrgs.internal.api.o_2 newCall() throws IOException {
        v_2 rigs = (v_2) primary;
        ArrayList arrayList = new ArrayList<>(rigs.e);
        arrayList.add(new games.my.mrgs.internal.api.c_2());
        games.my.mrgs.internal.api.j_2 request = (games.my.mrgs.internal.api.j_2) secondary;
        games.my.mrgs.internal.api.e_2 chain = new games.my.mrgs.internal.api.e_2(request, this, arrayList, rigs.a, rigs.b,
                rigs.c, 0);
        return chain.a(request);
    }

    /**
     * The wrapped callback is told first; logging of the outcome happens afterwards.
     */
    @Override
    public void o(MultiAdapter chain, games.my.mrgs.internal.api.o_2 httpResponse) {
        ((ResponseCallback) primary).o(chain, httpResponse);

        String responseBody;
        MRGSMap mrgsMapParams;
        // Successful responses with an empty or null body are reported with a null request map and
        // a fixed message; failed ones include the whole request map and the response's message
        // field.
        if (httpResponse.a()) {
            MRGSMap requestMap = RequestMaps.toMap((games.my.mrgs.internal.api.j_2) secondary);
            responseBody = httpResponse.e;
            mrgsMapParams = (MRGSMap) requestMap.get("params");
            if (responseBody == null || responseBody.length() == 0) {
                u0_2.h.a(null, "Load Data is null", mrgsMapParams);
            } else {
                u0_2.h.b(mrgsMapParams, responseBody);
            }
        } else {
            MRGSMap requestMap = RequestMaps.toMap((games.my.mrgs.internal.api.j_2) secondary);
            String message = httpResponse.c;
            u0_2.h.a(requestMap, message, (MRGSMap) requestMap.get("params"));
        }
    }

    /**
     * The wrapped callback hears about the failure first, then the failure is logged with the
     * request's params.
     */
    @Override
    public void b(MultiAdapter chain, IOException ex) {
        ((ResponseCallback) primary).b(chain, ex);
        MRGSMap map = RequestMaps.toMap((games.my.mrgs.internal.api.j_2) secondary);
        u0_2.h.a(map, ex.getMessage(), (MRGSMap) map.get("params"));
    }

    /**
     * The snapshot is built once, on first call, and later changes to the map in primary are not
     * reflected; synchronization keeps two threads from building two snapshots.
     */
    public synchronized Map getUnmodifiableMap() {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(new HashMap<>((HashMap) primary));
        }
        return (Map) secondary;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return ((ActionModeCallback) primary).onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return ((ActionModeCallback) primary).onCreateActionMode(actionMode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Secondary holds the owner whose action bar container is refreshed before the wrapped
        // callback prepares the menu.
        ConfirmContinuation cc = (ConfirmContinuation) secondary;
        // Initializes the view helper class before insets are requested.
        WeakHashMap wavc = x0_2.a;
        m0_2.c(cc.actionBarContainer);
        return ((ActionModeCallback) primary).onPrepareActionMode(actionMode, menu);
    }

    /**
     * The wrapped callback is told first, then the owner's pending hide, animator, callback and
     * state are handled.
     */
    @Override
    public void onDestroyActionMode(ActionMode p1) {
        ((ActionModeCallback) primary).onDestroyActionMode(p1);
        ConfirmContinuation cc = (ConfirmContinuation) secondary;

        // A hide that is still pending has its runnable removed from the decor view.
        if (cc.pendingHide != null) {
            View dv = cc.window.getDecorView();
            Runnable run = cc.hideRunnable;
            dv.removeCallbacks(run);
        }

        // Any previous fadeAnimator has b called on it before a new one for the action mode view,
        // set up with 0 and an ActionModeListener, replaces it.
        if (cc.actionModeView != null) {
            c1 vpac = cc.fadeAnimator;
            if (vpac != null) {
                vpac.b();
            }

            c1 vpac1 = x0_2.a(cc.actionModeView);
            vpac1.a(0.0F);
            cc.fadeAnimator = vpac1;
            vpac1.d(new ActionModeListener(this, 2));
        }

        // The support callback is told the action mode ended before actionMode is cleared, so it
        // still receives the old instance.
        SupportCallback scb = (SupportCallback) cc.callback;
        scb.onSupportActionModeFinished(cc.actionMode);
        cc.actionMode = null;
        // Initializes the view helper class before insets are requested.
        WeakHashMap wavc = x0_2.a;
        m0_2.c(cc.actionBarContainer);
        cc.refreshState();
    }

    @Override
    public void P() {
        o_2 bg = (o_2) secondary;
        byte[] emptyBytes = u_2.c;
        // Resets with the bytes of u_2.c and their length.
        app.ranges.D(emptyBytes, emptyBytes.length);
    }

    /**
     * Needs primary to be an int array of track types and secondary an array of outputs at
     * matching indexes; for example, types {1, 2} and type 2 returns the second output.
     */
    public e0_2 getTrackOutput(int type) {
        int[] i;
        int i1 = 0;
        while (true) {
            i = (int[]) this.primary;
            if (i1 >= i.length) {
                break;
            }
            if (type == i[i1]) {
                return ((w0_2[]) this.secondary)[i1];
            }
            i1++;
        }
        // An unmatched type is logged and given a new k_2 output instead of null.
        io.bidmachine.media3.common.util.a_2.o("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new io.bidmachine.media3.extractor.k_2();
    }

    /**
     * Needs a type 29 instance. Searches the peeked bytes for the position that best fits target
     * time l, returning kind -1, 0 or -2, or f_2.d when no time was read.
     */
    @Override
    public io.bidmachine.media3.extractor.f_2 f(n_2 ei, long l) {
        long inputPosition = ei.getPosition();
        // At most 20000 bytes are peeked from the current position; at position 100 of a
        // 10100-byte input that gives 10000.
        int size = (int) Math.min(20000L, ei.getLength() - inputPosition);
        o_2 bReader = (o_2) secondary;
        bReader.C(size);
        ei.peekFully(bReader.a, 0, size);
        int pos1 = -1;
        int pos2 = -1;
        // This value serves as the sentinel for having no timestamp in range yet.
        long timeU = -9223372036854775807L;

        // Four-byte values are compared with 442 at the read offset; on a mismatch the search
        // moves on by one byte.
        while (bReader.a() >= 4) {
            if (io.bidmachine.media3.extractor.flac.b_2.R(bReader.a, bReader.b) != 442) {
                bReader.G(1);
                continue;
            }
            bReader.G(4);
            long readScr = y_2.c(bReader);
            // Packs without a readable clock value are skipped without changing timeU or pos2.
            if (readScr != -9223372036854775807L) {
                long calculatedTime = ((io.bidmachine.media3.common.util.t_2) primary).b(readScr);
                // Past the target: with no earlier in-range time the result is kind -1 at the
                // start of the peeked data; otherwise kind 0 at the offset recorded in pos2 by an
                // earlier pack.
                if (calculatedTime > l) {
                    if (timeU == -9223372036854775807L) {
                        return new io.bidmachine.media3.extractor.f_2(-1, calculatedTime, inputPosition);
                    }
                    return new io.bidmachine.media3.extractor.f_2(0, -9223372036854775807L, inputPosition + pos2);
                }

                pos2 = bReader.b;
                // A pack within 100000 below the target is accepted at once; for l = 1000000, a
                // time of 950000 passes since 1050000 exceeds l.
                if (calculatedTime + 100000L > l) {
                    return new io.bidmachine.media3.extractor.f_2(0, -9223372036854775807L, inputPosition + pos2);
                }
                timeU = calculatedTime;
            }
            // The limit is saved so that any short read can jump straight to the end of the peeked
            // data.
            int limit = bReader.c;
            // Skip the rest of the pack header and the packets that follow it.
            packHeader: {
                if (bReader.a() < 10) {
                    bReader.F(limit);
                } else {
                    bReader.G(9);
                    // Only the low three bits count, so the stuffing length is 0 to 7; 0xFD & 7
                    // gives 5.
                    int stuffingLength = bReader.t() & 7;
                    if (bReader.a() < stuffingLength) {
                        bReader.F(limit);
                    } else {
                        bReader.G(stuffingLength);
                        if (bReader.a() >= 4) {
                            // A 443 header after the stuffing is skipped along with its length; a
                            // length longer than the remaining data jumps to the limit.
                            if (io.bidmachine.media3.extractor.flac.b_2.R(bReader.a, bReader.b) == 443) {
                                bReader.G(4);
                                int headerLength = bReader.z();
                                if (bReader.a() < headerLength) {
                                    bReader.F(limit);
                                    break packHeader;
                                }
                                bReader.G(headerLength);
                            }
                            while (bReader.a() >= 4) {
                                int startCode = io.bidmachine.media3.extractor.flac.b_2.R(bReader.a, bReader.b);
                                // Packets continue only while the top 24 bits equal 1 and the code
                                // is neither 442 nor 441; for 0x000001E0, shifting right by 8
                                // gives 1.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                bReader.G(4);
                                if (bReader.a() < 2) {
                                    bReader.F(limit);
                                    break;
                                }
                                int packetLength = bReader.z();
                                // Clamping to c means a packet length past the peeked data stops
                                // at the end instead of overrunning it.
                                bReader.F(Math.min(bReader.c, bReader.b + packetLength));
                            }
                        } else {
                            bReader.F(limit);
                        }
                    }
                }
            }
            // The end of the last fully handled pack, used for the kind -2 result.
            pos1 = bReader.b;
        }

        // All times in range were below the target, so the last one is returned with the end of
        // the last pack handled.
        if (timeU != -9223372036854775807L) {
            return new io.bidmachine.media3.extractor.f_2(-2, timeU, inputPosition + pos1);
        }
        return io.bidmachine.media3.extractor.f_2.d;
    }

    @Override
    public CacheResult getCached(MemoryCache.Key mkey) {
        // Only the strong LRU is checked here; entries placed in the weak cache by putInCache are
        // not looked up.
        CachedBitmap cb = (CachedBitmap) ((BitmapLruCache) secondary).get(mkey);
        return cb != null ? new CacheResult(cb.bitmap, cb.map) : null;
    }

    @Override
    public void putInCache(MemoryCache.Key mkey, Bitmap bitmap, Map map) {
        int i = coil.util.c_2.d(bitmap);
        BitmapLruCache cache = (BitmapLruCache) secondary;

        // An entry whose size is at most the LRU's maximum goes into the LRU; with maxSize 1000, a
        // bitmap of size 1200 goes to the weak cache instead.
        if (i <= cache.maxSize()) {
            cache.put(mkey, new CachedBitmap(bitmap, map, i));
            return;
        }
        // A larger entry first removes any strong entry under the same key, so the key is left
        // only in the weak cache.
        cache.remove(mkey);

        ((WeakBitmapCache) this.primary).put(mkey, bitmap, map, i);
    }

    @Override
    public void trimMemory(int level) {
        BitmapLruCache cache = (BitmapLruCache) secondary;
        // Levels of 40 and above empty the LRU; levels 10 to 19 halve it, so 800 becomes 400;
        // levels 20 to 39 and below 10 leave it unchanged.
        if (level >= 40) {
            cache.evictAll();
            return;
        }
        if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2);
        }
    }
}
