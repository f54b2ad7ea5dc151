/*
 * Holds a selector, a target and a flag that are fixed at construction. run casts the target to
 * the class that its case expects and then hands it the flag. Case 0 leads back into the GDPR code
 * by boxing the flag into AgreementSendCallback.accept as a send outcome. Case 8 catches any
 * Throwable and passes it to io.bidmachine.core.a_2.i, so failures there never leave run. The
 * default branch takes every other value of type, negative ones included.
 */
package gdpr;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.applovin.impl.q4_2;
import com.applovin.impl.t8_2;
import com.ironsource.o9_2;

import app.dispatch3.BidMachineHandler;

import io.appmetrica.analytics.impl.jc;
import io.bidmachine.iab.mraid.q_2;
import io.bidmachine.media3.common.util.u_2;
import io.bidmachine.media3.exoplayer.audio.i;
import io.bidmachine.media3.exoplayer.s_2;
import io.bidmachine.media3.exoplayer.v_2;

import yads.kb;
import yads.sn;

/**
 * Passes a boolean to one of several targets, selected by {@code type}.
 */
public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        Object target = this.target;
        // The type must match the target's class; a mismatch throws ClassCastException at the
        // cast, and nothing is delivered.
        switch (type) {
            case 0:
                ((AgreementSendCallback) target).accept(Boolean.valueOf(flag));
                return;
            case 1:
                q4_2.k((q4_2) target, flag);
                return;
            case 2:
                t8_2.c((WebView) target, flag);
                return;
            case 3:
                o9_2.c((o9_2) target, flag);
                return;
            case 4:
                com.mbridge.msdk.system.a_2.c((com.mbridge.msdk.system.a_2) target, flag);
                return;
            case 5:
                kb.b((ViewGroup) target, flag);
                return;
            case 6:
                ((sn) target).a(flag);
                return;
            case 7:
                jc.a((jc) target, flag);
                return;
            case 8:
                io.bidmachine.ads.networks.mraid.a_2 mraidAdapter = (io.bidmachine.ads.networks.mraid.a_2) target;
                try {
                    q_2 mraidController = mraidAdapter.b;
                    // A null b field makes this case do nothing.
                    if (mraidController != null) {
                        mraidController.k.j(flag);
                    }
                } catch (Throwable th) {
                    io.bidmachine.core.a_2.i(th);
                }
                return;
            default:
                i holder = (i) target;
                s_2 audioRendererState = holder.b;
                int ignored = u_2.a;
                v_2 sink = audioRendererState.c;
                // Only a change is acted on: if sink.a0 already equals flag, nothing is posted.
                // Otherwise the field is updated, and message 23 carrying a
                // BidMachineHandler(flag, 4) is sent through sink.m.
                if (sink.a0 != flag) {
                    sink.a0 = flag;
                    sink.m.e(23, new BidMachineHandler(flag, 4));
                }
                return;
        }
    }
}
