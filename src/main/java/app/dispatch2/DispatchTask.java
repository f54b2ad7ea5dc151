/*
 * Wraps many unrelated small jobs as Runnable objects, with the integer kind choosing the branch
 * that run() takes. Each task keeps two references, target and payload, and each branch casts them
 * to the types it needs, so a task only works when built with the pair that its kind expects. Some
 * constructors fix the kind themselves (12, 9, 17 and 25), and the others take it from the caller.
 * Kind 20 drains a queue of runnables through drainQueue, and kind 0 is the only kind that
 * toString describes in a custom way.
 */
package app.dispatch2;

import app.holder.k_2;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.compose.foundation.text.selection.r_2;
import androidx.compose.ui.platform.q1_2;
import androidx.fragment.app.s1_2;
import androidx.recyclerview.widget.h_2;
import androidx.recyclerview.widget.v_2;
import androidx.room.q_2;
import androidx.work.impl.constraints.j_2;
import androidx.work.impl.e_2;
import androidx.work.impl.x_2;

import app.work.db.o_2;

import app.dispatch2.a_2;
import app.dispatch2.c_2;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;
import com.google.android.play.core.assetpacks.t_2;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;
import com.unity.udp.udpsandbox.LoginActivity;

import e7.l_2;

import gj.d_2;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ads.networks.adaptiverendering.measurer.OMHtmlMeasurer;
import io.bidmachine.ads.networks.adaptiverendering.measurer.OMMeasurer;
import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.vast.activity.VastView;
import io.bidmachine.iab.vast.processor.VastAd;
import io.bidmachine.internal.l0_2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.u1;
import kotlinx.coroutines.w0_2;

import ni.g_2;

import o1.f_2;

import org.json.JSONObject;

import q.n_2;
import q.u_2;

import ru.evtatia.sdk.kassa.payments.ui.view.CircleImageTransformation;

/** Runnable whose behaviour is selected by {@code kind}. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run() and toString(); any value outside 0 to 28 falls through to the
     * scheduling branch in default.
     */
    public final int kind;
    /**
     * Not final because drainQueue replaces it with each next runnable taken from the queue.
     */
    public Object payload;
    public final Object target;

    /**
     * The flag is not stored, so this builds the same task as the (kind, payload, target)
     * constructor.
     */
    public DispatchTask(Object target, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public DispatchTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Countdown task: each run decrements the counter, and onDone runs once it reaches zero or
     * less. For example, with count 3 the third run fires it, and with count 0 the first run fires
     * it because the counter drops to -1; every run after that fires it again because the counter
     * keeps falling.
     */
    public DispatchTask(int count, io.bidmachine.rendering.internal.adform.video.b_2 onDone) {
        this.kind = 17;
        this.payload = onDone;
        this.target = new AtomicInteger(count);
    }

    /**
     * Kind 25 keeps only the host and the text, and case 25 in run() passes that text to the
     * host's model.
     */
    public DispatchTask(n_2 host, int code, CharSequence charSequence) {
        this.kind = 25;
        this.target = host;
        this.payload = charSequence;
    }

    /**
     * Kind 12 keeps only the listener and the error; the request is not stored.
     */
    public DispatchTask(io.bidmachine.iab.vast.g_2 vastRequest, io.bidmachine.ads.networks.vast.b_2 listener,
            io.bidmachine.iab.a_2 error) {
        this.kind = 12;
        this.payload = listener;
        this.target = error;
    }

    /**
     * Kind 9 keeps only the command id and the detail, which case 9 puts into its bundle.
     */
    public DispatchTask(gc.e_2 reporter, long time, String commandId, String detail, int code, long firstValue,
            long secondValue) {
        this.kind = 9;
        this.payload = commandId;
        this.target = detail;
    }

    /** Runs queued tasks in turn, handing control back to the dispatcher after every 16. */
    private final void drainQueue(){
        // Runs payload, then asks target for the next runnable, and repeats until none is left.
        try {
            int i = 0;
            while (true) {
                try {
                    ((Runnable) payload).run();
                } catch(Throwable th) {
                    // A failure in one task is passed to b0_2.x and the loop goes on, so later
                    // queued tasks still run.
                    b0_2.x(EmptyCoroutineContext.c, th);
                }
                Runnable runnable = ((g_2) target).s();
                // A null from s() means the queue is empty, and the method returns normally.
                if (runnable == null) {
                    return;
                }
                payload = runnable;
                i++;
                // The counter is never reset, so once 16 tasks have run this check happens after
                // every further task. When ni.b_2.i passes, this same task, whose payload already
                // holds the next runnable, is passed to ni.b_2.h and the loop exits without
                // running it.
                if (i >= 16) {
                    g_2 dispatcher = (g_2) target;
                    if (ni.b_2.i(dispatcher.g, dispatcher)) {
                        g_2 current = (g_2) target;
                        ni.b_2.h(current.g, current, this);
                        return;
                    }
                }
            }
        } catch(Throwable th2) {
            // Reached only by throwables from s(), b0_2.x or the ni.b_2 calls, since task failures
            // are caught above; g_2.k is decremented under dispatcher.j before the throwable is
            // rethrown.
            g_2 dispatcher = (g_2) target;
            synchronized(dispatcher.j) {
                g_2.k.decrementAndGet(dispatcher);
            }
            throw th2;
        }
    }

    @Override
    public String toString() {
        switch(kind) {
            case 0: {
                // For kind 0, builds the text from a d_2 helper with one k_2 entry that holds the
                // callback.
                d_2 helper = new d_2(DispatchTask.class.getSimpleName());
                a_2 callback = (a_2) target;
                // Appends the new holder to the helper's chain: the current tail's e points to it,
                // and then f moves to it.
                k_2 holder = new k_2(27);
                ((k_2) helper.f).e = holder;
                helper.f = holder;
                holder.d = callback;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        int i = kind;
        o_2 workSpec = null;
        switch(i) {
            // Gets the future's result through b.b_2.P and reports exactly one outcome. An
            // ExecutionException is unwrapped to its cause, and any other throwable is passed on
            // as it is. The returns in the catch blocks keep onSuccess from running after a
            // failure.
            case 0: {
                a_2 callback = (a_2) target;
                c_2 future = (c_2) payload;
                Object result;
                try {
                    result = b.b_2.P(future);
                } catch(ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch(Throwable th) {
                    callback.onFailure(th);
                    return;
                }
                callback.onSuccess(result);
                return;
            }
            case 1: {
                e_2 store = ((a4.a_2) target).c.f;
                String workSpecId = (String) payload;
                // The record is looked up under the store's k lock; when no record exists, or its
                // spec is null, the task does nothing.
                synchronized(store.k) {
                    x_2 record = store.c(workSpecId);
                    if (record != null) {
                        workSpec = record.a;
                    }
                }
                if (workSpec == null) {
                    return;
                }
                // Only specs for which b() is true are tracked. Both maps are filled under the
                // scheduler's e lock with the same key from h.a_2.W, so the spec map and the map
                // of u1 handles from j_2.a stay in step.
                if(workSpec.b()) {
                    synchronized (((a4.a_2) target).e) {
                        ((a4.a_2) target).h_3.put(h.a_2.W(workSpec), workSpec);
                        a4.a_2 scheduler = (a4.a_2) target;
                        u1 track = j_2.a(scheduler.j, workSpec, ((c4.c_2) scheduler.d).b, scheduler);
                        ((a4.a_2) target).i.put(h.a_2.W(workSpec), track);
                    }
                    return;
                }
                return;
            }
            case 2: {
                s1_2 pair = (s1_2) target;
                h_2 differ = (h_2) pair.h;
                // The new list is applied only while differ.g still equals the value held in
                // pair.d; otherwise the result is dropped.
                if (differ.g == pair.d) {
                    List collection = pair.f;
                    v_2 callback = (v_2) payload;
                    Runnable runnable = (Runnable) pair.g;
                    // The previous list is saved before the swap so that differ.a gets both the
                    // old list and the runnable after callback.a has seen differ.a.
                    List oldses = differ.f;
                    differ.e = collection;
                    // e holds the list itself, while f exposes a read-only view of it.
                    differ.f = Collections.unmodifiableList(collection);
                    callback.a(differ.a);
                    differ.a(oldses, runnable);
                    return;
                }
                return;
            }
            case 3:
                try {
                    ((Runnable) target).run();
                } finally {
                    synchronized(((androidx.room.v_2) payload).g) {
                        ((androidx.room.v_2) payload).a();
                    }
                }
                return;
            case 4:
                CircleImageTransformation circleimagetransformation = (CircleImageTransformation) payload;
                // This kind always throws: it wraps the RuntimeException held in target with a
                // message naming the transformation's key.
                throw new RuntimeException("Transformation " + circleimagetransformation.key() + " crashed with exception.", (RuntimeException) target);
            case 5: {
                e5.o_2 player = (e5.o_2) target;
                // Cases 5, 6 and 7 share this shape: call ra on the player, then send a message
                // with code 111, 110 or 107 carrying the payload, but only when fi returns a
                // handler.
                e5.o_2.ra(player);
                if (e5.o_2.fi(player) != null) {
                    e5.o_2.fi(player).obtainMessage(111, (SurfaceTexture) payload).sendToTarget();
                }
                return;
            }
            case 6: {
                e5.o_2 player = (e5.o_2) target;
                e5.o_2.ra(player);
                if (e5.o_2.fi(player) != null) {
                    e5.o_2.fi(player).obtainMessage(110, (SurfaceHolder) payload).sendToTarget();
                }
                return;
            }
            case 7: {
                e5.o_2 player = (e5.o_2) target;
                e5.o_2.ra(player);
                if (e5.o_2.fi(player) != null) {
                    e5.o_2.fi(player).obtainMessage(107, (rz) payload).sendToTarget();
                }
                return;
            }
            case 8: {
                e6.b_2 component = (e6.b_2) target;
                q_2 version;
                resolve: {
                    // The version is parsed from JSON only when component.a() is true. A parse
                    // failure is reported, logged and falls through to the default q_2, and so
                    // does a false a().
                    if (component.a()) {
                        try {
                            version = l_2.d(new JSONObject(component.l.version()));
                            // Leaving the labelled block here skips the default assignment.
                            break resolve;
                        } catch(Exception e) {
                            com.digitalturbine.ignite.authenticator.events.a_2.a(
                                    com.digitalturbine.ignite.authenticator.events.d_2.ONE_DT_GENERAL_ERROR, e);
                            j6.a_2.b(
                                    "%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                                    new Object[] {
                                            "IgniteAuthenticationComponent",
                                            e.toString()
                                    });
                        }
                    }
                    version = new q_2(false, "", 1);
                }
                component.k = version;
                // The payload is posted only after component.k is set, so the posted runnable sees
                // the resolved version.
                m6.b_2.b.post((t_2) payload);
                return;
            }
            case 9:
                try {
                    SystemClock.elapsedRealtime();
                    BaseBundle bundle = new Bundle();
                    gc.a_2.a();
                    bundle.putString("apn", "none");
                    bundle.putString("appid", "YOUR_APP_ID");
                    bundle.putString("commandid", (String) payload);
                    bundle.putString("detail", (String) target);
                    Environment.getExternalStorageState().equals("mounted");
                    throw null;
                } catch(Exception e2) {
                    // Any exception from building the report is logged under the ReportManager tag
                    // and swallowed, so run returns normally.
                    hc.a_2.p(
                            "openSDK_LOG.ReportManager",
                            "--> reportCGI, exception in sub thread.",
                            e2);
                    return;
                }
            case 10: {
                ic.d_2 tracker = (ic.d_2) target;
                try {
                    ((Runnable) payload).run();
                } finally {
                    // tracker.a() runs even when the payload throws, and the exception still
                    // leaves run afterwards.
                    tracker.a();
                }
                break;
            }
            case 11: {
                // Here the measurer comes from payload and the WebView from target; case 15 takes
                // them the other way round.
                OMMeasurer measurer = (OMHtmlMeasurer) payload;

                try {
                    Partner partner = l0_2.c;
                    // A session is started only when the shared partner l0_2.c is set and
                    // measurer.k() is false. It uses HTML display, begin-to-render impressions and
                    // native owners for both owner slots.
                    if (partner != null && !measurer.k()) {
                        CreativeType creativeType = CreativeType.HTML_DISPLAY;
                        ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
                        Owner owner = Owner.NATIVE;
                        AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner, owner, false);
                        AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(partner, (WebView) target, "", "");
                        measurer.o(configuration, context);
                    }

                    break;
                } catch(Throwable th) {
                    io.bidmachine.core.a_2.i(th);
                    break;
                }
            }
            case 12: {
                io.bidmachine.ads.networks.vast.b_2 listener = (io.bidmachine.ads.networks.vast.b_2) payload;
                // A null listener makes this a no-op; otherwise the error is converted by
                // w9.v_2.g0 and passed to processShowFail on the callback's d.
                if (listener != null) {
                    io.bidmachine.iab.a_2 error = (io.bidmachine.iab.a_2) target;
                    io.bidmachine.unified.h_2 callback = listener.a;
                    io.bidmachine.utils.a_2 adError = w9.v_2.g0(error);
                    q1_2 handler = (q1_2) callback;
                    ((AdProcessCallback) handler.d).processShowFail(adError);
                }
                break;
            }
            case 13: {
                io.bidmachine.iab.vast.g_2 request = (io.bidmachine.iab.vast.g_2) target;
                r_2 listener = request.f;
                // Cases 13 and 14 do nothing when the request has no listener in f.
                if (listener != null) {
                    VastAd vastAd = (VastAd) payload;
                    VastView view = (VastView) listener.f;
                    boolean flag = listener.d;
                    view.d(request, vastAd, flag);
                }
                break;
            }
            case 14: {
                io.bidmachine.iab.vast.g_2 request = (io.bidmachine.iab.vast.g_2) target;
                r_2 listener = request.f;
                if (listener != null) {
                    io.bidmachine.iab.a_2 error = (io.bidmachine.iab.a_2) payload;
                    VastView view = (VastView) listener.f;
                    io.bidmachine.iab.vast.k_2 viewListener = view.x;
                    // The error is replaced by a new a_2 with code 5. Its message reads, for
                    // example, "Error loading video after showing with " plus the listener's
                    // CacheControl, then " - " and the original error.
                    String message = "Error loading video after showing with " + (CacheControl) listener.e + " - " + error;
                    view.m(viewListener, request, new io.bidmachine.iab.a_2(5, message));
                }
                break;
            }
            case 15: {
                io.bidmachine.internal.r_2 measurer = (io.bidmachine.internal.q_2) target;

                try {
                    Partner partner = l0_2.c;
                    if (partner != null && !measurer.k()) {
                        CreativeType creativeType = CreativeType.HTML_DISPLAY;
                        ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
                        Owner owner = Owner.NATIVE;
                        AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner, owner, false);
                        AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(partner, (WebView) payload, "", "");
                        measurer.d(configuration, context);
                    }

                    break;
                } catch(Throwable th) {
                    io.bidmachine.core.a_2.i(th);
                    break;
                }
            }
            case 16: {
                ViewGroup adView = (ViewGroup) payload;
                io.bidmachine.internal.r_2 measurer = (io.bidmachine.internal.r_2) target;

                try {
                    // When the measurer already has a session, the view is registered at once and
                    // the call is logged; otherwise only a WeakReference to the view is stored, so
                    // that reference does not keep the view alive.
                    if (io.bidmachine.internal.r_2.a(measurer) != null) {
                        io.bidmachine.internal.r_2.a(measurer).registerAdView(adView);
                        io.bidmachine.internal.r_2.j("registerAdView");
                    } else {
                        io.bidmachine.internal.r_2.f(measurer, new WeakReference<>(adView));
                    }

                    break;
                } catch(Throwable th) {
                    io.bidmachine.core.a_2.i(th);
                    break;
                }
            }
            case 17:
                if (((AtomicInteger) target).decrementAndGet() <= 0) {
                    ((io.bidmachine.rendering.internal.adform.video.b_2) payload).run();
                    return;
                } else {
                    return;
                }
            case 18: {
                io.bidmachine.utils.task.a_2 runner = (io.bidmachine.utils.task.a_2) target;
                Runnable task = (Runnable) payload;
                try {
                    // The task is removed from runner.b before it runs, and a failure to remove it
                    // does not stop it from running.
                    Future removed = (Future) runner.b.remove(task);
                } catch (Throwable ignored) {
                    // The task still runs below.
                }
                task.run();
                break;
            }
            case 19:
                ((kotlinx.coroutines.k_2) target).E((w0_2) payload, Unit.a);
                break;
            case 20:
                // Needs a Runnable in payload and a g_2 in target.
                drainQueue();
                break;
            case 21:
                ((o1.e_2) payload).c = target;
                break;
            case 22:
                ((Application) payload).unregisterActivityLifecycleCallbacks((o1.e_2) target);
                break;
            case 23: {
                Object token = target;
                Object receiver = payload;

                try {
                    // Prefers the three-argument method in f_2.d, which also passes a reason
                    // string, and falls back to the two-argument method in f_2.e.
                    Method method = f_2.d;
                    if (method != null) {
                        method.invoke(receiver, token, false, "AppCompat recreation");
                    } else {
                        f_2.e.invoke(receiver, token, false);
                    }

                    break;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. Other RuntimeExceptions are swallowed without
                    // logging, and any other throwable is logged.
                    if (e.getClass() == RuntimeException.class) {
                        String message = e.getMessage();
                        if (message != null && message.startsWith("Unable to stop")) {
                            throw e;
                        }
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                break;
            }
            case 24: {
                LoginActivity activity = ((LoginActivity) ((t_2) target).f).d;
                RuntimeException failure = (RuntimeException) payload;
                // Shows the failure message in a long toast on the LoginActivity reached through
                // the target's f.
                Toast.makeText(activity, "Login Failed: " + failure.getMessage(), Toast.LENGTH_LONG).show();
                failure.getMessage();
                break;
            }
            case 25: {
                n_2 host = (n_2) target;
                u_2 model = host.d;
                // The model's c is created lazily, so cases 25 and 26 also work on a model that
                // has none yet.
                if (model.c == null) {
                    model.c = new q.r_2();
                }

                model.c.V((CharSequence) payload);
                break;
            }
            case 26: {
                n_2 host = (n_2) target;
                u_2 model = host.d;
                if (model.c == null) {
                    model.c = new q.r_2();
                }

                model.c.X((q.q_2) payload);
                break;
            }
            case 27: {
                le.j_2 holder = (le.j_2) payload;
                Typeface typeface = (Typeface) target;
                q1.a_2 fontCallback = (q1.a_2) holder.d;
                // A null callback in holder.d makes this a no-op.
                if (fontCallback != null) {
                    fontCallback.i(typeface);
                }

                break;
            }
            case 28:
                ((w1.e_2) payload).accept(target);
                break;
            default: {
                // Any kind not matched above lands here and expects an o_2 spec in payload and a
                // w3.a_2 in target. It logs the spec id under the w3.a_2 tag, then passes the spec
                // to target.a.d.
                androidx.work.v_2 logger = androidx.work.v_2.e();
                String tag = w3.a_2.e;
                o_2 scheduled = (o_2) payload;
                String id = scheduled.a;
                logger.a(tag, "Scheduling work " + id);
                ((w3.a_2) target).a.d(scheduled);
            }
        }
    }
}
