/*
 * Concrete player that wraps a media3 player instance and shows it through a PlayerView with its
 * controls hidden. The constructor builds the player, registers an ExoPlayerListener so its
 * callbacks reach the base class, and binds it to the view. Most template actions forward to a
 * single player call. setMediaSource, applyVolume, resetSurface and release instead work directly
 * on the player's fields: they replace its item list, store a new volume, clear its output and
 * shut it down.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import dispatch.VolumeEvent;

import io.bidmachine.ads.networks.adaptiverendering.ReleaseEvent;
import io.bidmachine.media3.common.IllegalSeekPositionException;
import io.bidmachine.media3.common.c_2;
import io.bidmachine.media3.common.q_2;
import io.bidmachine.media3.common.r_2;
import io.bidmachine.media3.common.s_2;
import io.bidmachine.media3.common.t_2;
import io.bidmachine.media3.common.util.u_2;
import io.bidmachine.media3.common.w_2;
import io.bidmachine.media3.common.x_2;
import io.bidmachine.media3.common.z_2;
import io.bidmachine.media3.exoplayer.analytics.f_2;
import io.bidmachine.media3.exoplayer.c0_2;
import io.bidmachine.media3.exoplayer.m_2;
import io.bidmachine.media3.exoplayer.q0_2;
import io.bidmachine.media3.exoplayer.s0_2;
import io.bidmachine.media3.exoplayer.source.a1_2;
import io.bidmachine.media3.exoplayer.v_2;
import io.bidmachine.media3.exoplayer.w0_2;
import io.bidmachine.media3.exoplayer.y_2;
import io.bidmachine.media3.ui.PlayerView;
import io.bidmachine.rendering.internal.adform.video.player.AbstractVideoPlayer;
import io.bidmachine.rendering.utils.taskmanager.TaskManager;
import io.bidmachine.util.Cancellable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExoVideoPlayer extends AbstractVideoPlayer {

    /**
     * The view returned by getView; release() unbinds the player from it.
     */
    public final PlayerView playerView;
    /**
     * Built once per instance; every template action goes to it.
     */
    public final v_2 player;

    public ExoVideoPlayer(@NonNull Context context) {
        super(context);

        {
            m_2 builder = new m_2(context);
            c_2 attrs = new c_2(3);

            io.bidmachine.media3.common.util.a_2.j(!builder.t);
            builder.i = attrs;

            io.bidmachine.media3.common.util.a_2.j(!builder.t);
            builder.t = true;

            v_2 exoPlayer = new v_2(builder);
            ExoPlayerListener listener = new ExoPlayerListener(this);
            // The listener is registered before the player is bound or prepared, so state, error
            // and play-state callbacks reach the base class from the start.
            exoPlayer.m.a(listener);
            player = exoPlayer;
        }

        {
            PlayerView pv = new PlayerView(context, null, 0);
            pv.setPlayer(player);
            // Controls are hidden, so playback is driven only through the PlayerControl methods.
            pv.setUseController(false);
            playerView = pv;
        }
    }

    @Override
    public final long getPosition() {
        return player.i();
    }

    @Override
    public final void applyVolume(float value) {
        v_2 exo = player;
        exo.S();
        float v = u_2.g(value, 0.0f, 1.0f);
        // Only a level different from the stored Z is stored, sent to the internal player and
        // announced as a VolumeEvent, so repeating the same level does nothing.
        if (exo.Z != v) {
            exo.Z = v;
            exo.l.j.a(32, v).b();
            exo.m.e(22, new VolumeEvent(v, 1));
        }
    }

    @Override
    public final void seekTo(long positionMs) {
        player.D(positionMs, player.h(), false);
    }

    @Override
    public final long getDuration() {
        return player.n();
    }

    /**
     * Builds one media item for the uri with empty subtitle and extras lists, then replaces every
     * item the player holds with it while keeping the shuffle order and playback state in step.
     */
    @Override
    public final void setMediaSource(@NonNull Uri uri) {
        androidx.compose.foundation.lazy.layout.a_2 spec =
                new androidx.compose.foundation.lazy.layout.a_2();

        ImmutableMap.i();
        ImmutableList.of();
        List subtitleConfigs = Collections.EMPTY_LIST;
        ImmutableList extrasList = ImmutableList.of();

        r_2 adsConfig = new r_2();

        io.bidmachine.media3.common.u_2 mediaMetadata = io.bidmachine.media3.common.u_2.a;
        long defaultDurationUs = -9223372036854775807L;

        t_2 mediaConfig = new t_2(
                uri,
                null,
                null,
                subtitleConfigs,
                extrasList,
                defaultDurationUs
        );

        q_2 pgConfig = new q_2(spec);
        s_2 adsPlayerConfig = new s_2(adsConfig);

        w_2 mediaItem = new w_2(
                "",
                pgConfig,
                mediaConfig,
                adsPlayerConfig,
                z_2.B,
                mediaMetadata
        );

        // Replace the player's current items with the new media item
        v_2 exo = player;
        List mediaItems = ImmutableList.of(mediaItem);
        exo.S();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < mediaItems.size(); i++) {
            mediaSources.add(exo.r.d((w_2) mediaItems.get(i)));
        }
        exo.S();
        exo.m(exo.h0);
        exo.i();
        exo.I++;
        ArrayList holders = exo.p;
        // Every old holder is removed, so each shuffle index below size is dropped and higher ones
        // shift down by size. For example, 2 holders with order [1, 0] leave an empty order before
        // the new item is added.
        if (!holders.isEmpty()) {
            int size = holders.size();
            for (int i = size - 1; i >= 0; i--) {
                holders.remove(i);
            }
            a1_2 shuffleOrder = exo.M;
            int[] shuffled = shuffleOrder.b;
            int[] remaining = new int[shuffled.length - size];
            int removedCount = 0;
            for (int i = 0; i < shuffled.length; i++) {
                int index = shuffled[i];
                if (index >= 0 && index < size) {
                    removedCount++;
                } else {
                    int target = i - removedCount;
                    if (index >= 0) {
                        index -= size;
                    }
                    remaining[target] = index;
                }
            }
            exo.M = new a1_2(remaining, new Random(shuffleOrder.a.nextLong()));
        }
        ArrayList newHolders = new ArrayList<>();
        // Each new source gets a holder that is inserted into the player's list in order and also
        // collected for the message to the internal player.
        for (int i = 0; i < mediaSources.size(); i++) {
            q0_2 holder = new q0_2((io.bidmachine.media3.exoplayer.source.a_2) mediaSources.get(i), exo.q);
            newHolders.add(holder);
            holders.add(i, new io.bidmachine.media3.exoplayer.u_2(holder.b, holder.a));
        }
        exo.M = exo.M.a(newHolders.size());
        w0_2 timeline = new w0_2(holders, exo.M);
        boolean timelineEmpty = timeline.p();
        int windowCount = timeline.d;
        if (!timelineEmpty && -1 >= windowCount) {
            throw new IllegalSeekPositionException(timeline);
        }
        int startWindow = timeline.a(exo.H);
        s0_2 playbackInfo = exo.x(exo.h0, timeline, exo.y(timeline, startWindow, -9223372036854775807L));
        int state = playbackInfo.e;
        // The state becomes 2 when the start window lies inside a non-empty timeline and 4
        // otherwise; state 1, or a missing start window, leaves it unchanged.
        if (startWindow != -1 && state != 1) {
            if (!timeline.p() && startWindow < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        s0_2 newPlaybackInfo = v_2.w(playbackInfo, state);
        c0_2 internalPlayer = exo.l;
        long startPositionMs = u_2.M(-9223372036854775807L);
        a1_2 order = exo.M;
        // The new holders, shuffle order, start window and start position reach the internal
        // player in a single message.
        internalPlayer.j.a(17, new y_2(newHolders, order, startWindow, startPositionMs)).b();
        exo.Q(
                newPlaybackInfo,
                0,
                !exo.h0.b.a.equals(newPlaybackInfo.b.a) && !exo.h0.a.p(),
                4,
                exo.j(newPlaybackInfo),
                -1,
                false
        );
    }

    @Override
    public final float getVolume() {
        v_2 exo = player;
        exo.S();
        return exo.Z;
    }

    /**
     * Clears host first so no later callback reaches the ad view, drops focus and the progress
     * ticker, then shuts the player down and unbinds it from the view. Unlike finish() it reports
     * no OnComplete and leaves released unchanged.
     */
    @Override
    public final void release() {
        host = null;
        audioFocus.listening.set(false);
        AudioManager audioManager = audioFocus.audioManager;
        if (audioManager != null && audioFocus.hasFocus.compareAndSet(true, false)) {
            try {
                audioManager.abandonAudioFocusRequest((AudioFocusRequest) audioFocus.focusRequest.getValue());
            } catch (Throwable ignored) {
            }
        }
        ((AtomicBoolean) progressTicker.running).set(false);
        try {
            if ((Object) progressTicker instanceof Cancellable) {
                ((Cancellable) (Object) progressTicker).cancel(true);
            }
        } catch (Throwable ignored) {
        }
        TaskManager.handler.removeCallbacks(progressTicker);

        // Release the underlying player
        v_2 exo = player;
        // The log line carries the player's identity hash and the registered module names, read
        // under the x_2 class lock.
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(exo)))
                .append(" [AndroidXMedia3/1.7.1] [").append(u_2.b).append("] [");
        String registeredModules;
        synchronized (x_2.class) {
            registeredModules = x_2.b;
        }
        io.bidmachine.media3.common.util.a_2.u("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
        exo.S();
        exo.B.j();
        exo.C.e(false);
        exo.D.e(false);
        c0_2 internalPlayer = exo.l;
        boolean internalReleased;
        // Under the internal player's lock, the release steps run only when F is clear and the
        // thread from l is alive, and F is then read back; otherwise the internal player counts as
        // released.
        synchronized (internalPlayer) {
            if (!internalPlayer.F && internalPlayer.l.getThread().isAlive()) {
                internalPlayer.j.e(7);
                internalPlayer.w0(new io.bidmachine.media3.exoplayer.w_2(internalPlayer, 1), internalPlayer.w);
                internalReleased = internalPlayer.F;
            } else {
                internalReleased = true;
            }
        }
        // If the read-back F is still false, a ReleaseEvent goes to the listeners.
        if (!internalReleased) {
            exo.m.e(10, new ReleaseEvent(15));
        }
        exo.m.d();
        exo.j_3.a.removeCallbacksAndMessages(null);
        io.bidmachine.media3.exoplayer.upstream.e_2 bandwidthMeter = exo.u;
        f_2 analytics = exo.s;
        // Only entries tied to this player's analytics collector are marked and removed;
        // CopyOnWriteArrayList allows removal while iterating.
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) bandwidthMeter.c.d;
        for (io.bidmachine.media3.exoplayer.upstream.b_2 entry
                : (CopyOnWriteArrayList<io.bidmachine.media3.exoplayer.upstream.b_2>) listeners) {
            if (entry.b == analytics) {
                entry.c = true;
                listeners.remove(entry);
            }
        }
        s0_2 current = exo.h0;
        if (current.p) {
            exo.h0 = current.a();
        }
        s0_2 idleInfo = v_2.w(exo.h0, 1);
        exo.h0 = idleInfo;
        s0_2 resetInfo = idleInfo.c(idleInfo.b);
        exo.h0 = resetInfo;
        resetInfo.q = resetInfo.s;
        exo.h0.r = 0L;
        f_2 analyticsCollector = exo.s;
        io.bidmachine.media3.common.util.s_2 handler = analyticsCollector.j;
        io.bidmachine.media3.common.util.a_2.k(handler);
        handler.c(new games.my.mrgs.notifications.internal.b_2(analyticsCollector, 27));
        exo.C();
        Surface surface = exo.R;
        // The held Surface is released and the field cleared, so it is not touched again.
        if (surface != null) {
            surface.release();
            exo.R = null;
        }
        exo.b0 = io.bidmachine.media3.common.text.c_2.b;
        playerView.setPlayer(null);
    }

    @Override
    public final boolean isPlaying() {
        return player.u();
    }

    @Override
    public final void pause() {
        // pause and play differ only in the boolean passed to I.
        player.I(false);
    }

    @Override
    public final void play() {
        player.I(true);
    }

    @Override
    public final void prepare() {
        player.A();
    }

    /**
     * Passes null to N and replaces b0 with a new empty-list value; restoreState calls this before
     * applying a new source.
     */
    @Override
    public final void resetSurface() {
        v_2 exo = player;
        exo.S();
        exo.N(null);
        Object empty = io.bidmachine.media3.common.text.c_2.b;
        ImmutableList emptyList = ImmutableList.of();
        exo.b0 = new io.bidmachine.media3.common.text.c_2(emptyList);
    }

    @Override
    public final View getView() {
        return playerView;
    }

}
