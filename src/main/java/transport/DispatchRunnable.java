/*
 * Wraps one deferred action as a Runnable. A kind number picks the action, and three untyped slots
 * hold its arguments, which run() casts back to the types that kind expects. Most kinds pass the
 * three values straight to a static method elsewhere. A few do the work inline: scheduling an
 * event on a named transport backend, ending a view transition, reporting finished work to
 * listeners, acting on work specs found by tag, fetching a value from a bound fingerprint service,
 * and posting an agreement event over HTTPS. Whoever builds the action must store objects whose
 * runtime types match that kind's casts, or run() throws ClassCastException.
 */
package transport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.h_2;
import androidx.fragment.app.m_2;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.p_2;
import androidx.work.impl.x_2;
import androidx.work.v_2;

import helpers.AgeGateHelper;
import backends.TransportBackend;
import callbacks.ScheduleCallback;
import consent.EventRequest;
import delivery.DeliveryBackend;
import events.EventContext;
import events.EventPayload;
import gdpr.AgreementSendCallback;
import gdpr.CallbackRunnable;
import app.holder.MultiRoleHolder;
import hosts.HostSelector;
import params.RequestParam;
import query.QueryStrings;
import results.ResultHandler;
import app.sdk.SdkBridge;
import app.work.db.WorkDatabaseHolder;
import app.work.db.WorkGenerationalId;
import workspec.WorkSpecUtils;

import com.applovin.impl.a1_2;
import com.applovin.impl.g1_2;
import com.applovin.impl.g3_2;
import com.applovin.impl.h1_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.h5_2;
import com.applovin.impl.i2_2;
import com.applovin.impl.i5_2;
import com.applovin.impl.k4_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q7_2;
import com.applovin.impl.r8_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.t8_2;
import com.applovin.impl.u5;
import com.applovin.impl.w0_2;
import com.applovin.impl.x2_2;
import com.applovin.impl.x4;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.vungle.ads.internal.load.k_2;
import com.vungle.ads.internal.load.l_2;
import com.vungle.ads.internal.model.j3_2;
import com.vungle.ads.internal.network.o_2;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGSRestClient;
import games.my.mrgs.internal.f0_2;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import ru.fp.sdk.corext.tv_2;

import zone.bi.mobile.fingerprint.impl.cs.FpWorkerService;

/**
 * Deferred action; the kind selects which action runs with the three stored arguments.
 */
public final class DispatchRunnable
implements Runnable
{
    /**
     * Picks the branch in run(). Values 0 to 28 each have their own case. Any other value falls to
     * the default branch and casts the slots as that branch's types.
     */
    public final int kind;
    /**
     * First untyped slot, whose meaning depends on kind. It holds the component set for kind 0,
     * the processor for kind 3 and the database for kind 5.
     */
    public final Object target;
    /**
     * Second slot. It holds the event context for kind 0, the result future for kind 3 and the int
     * array for kind 6.
     */
    public final Object argument;
    /**
     * Third slot. It holds the payload for kind 0, the worker wrapper for kind 3 and the callback
     * that receives the boolean result for kind 7.
     */
    public final Object extra;

    /**
     * Builds a kind 0 action, which decorates the payload and queues it for delivery on the
     * backend named by the event.
     */
    public DispatchRunnable(RuntimeComponents components, EventContext event, ScheduleCallback transport, EventPayload payload)
    {
        this.kind = 0;
        this.target = components;
        this.argument = event;
        this.extra = payload;
    }


    @Override
    public final void run()
    {
        // Shared result flag. It starts true, so kind 3 reports reschedule = true when the
        // future's value cannot be read. Kind 7 sets it on every path before use.
        boolean reschedule = true;
        switch (this.kind)
        {
            case 0: {
                RuntimeComponents components = (RuntimeComponents) this.target;
                EventContext event = (EventContext) this.argument;
                String backendName = event.backendName;
                EventPayload payload = (EventPayload) this.extra;
                Logger logger = RuntimeComponents.logger;
                try
                {
                    // Looks up the backend registered under the event's backend name. A name with
                    // no entry is logged as a warning, and nothing is scheduled.
                    TransportBackend backend = components.clock.get(backendName);
                    if (backend == null)
                    {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    }
                    else
                    {
                        // The backend decorates the payload first, so the queued task carries the
                        // decorated payload, not the raw one.
                        EventPayload encodedEvent = ((DeliveryBackend) backend).decorate(payload);
                        DispatchTask dispatchTask = new DispatchTask(components, event, encodedEvent, 0);
                        // Hands the task to the readDatabase executor, so when delivery runs
                        // depends on that executor.
                        components.readDatabase.execute(dispatchTask);
                    }
                }
                catch (Exception e)
                {
                    // Any exception from the lookup, the decoration or the queuing is logged and
                    // swallowed, so the caller of run() never sees it.
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            case 1:
                // Passes the three slots unchanged to a static method and does no work here. Kinds
                // 8 to 28 and the default branch follow the same pattern with other types.
                k_2.a((l_2) this.target, (j3_2) this.argument, (o_2) this.extra);
                return;
            case 2: {
                m_2 transitionOwner = (m_2) this.target;
                View value = (View) this.argument;
                androidx.fragment.app.i completion = (h_2) this.extra;
                // Ends the pending transition for this view on the owner's container, then signals
                // completion, so the completion step runs only after the transition is ended.
                transitionOwner.a.endViewTransition(value);
                completion.a();
                return;
            }
            case 3: {
                androidx.work.impl.e_2 processor = (androidx.work.impl.e_2) this.target;
                androidx.concurrent.futures.k_2 future = (androidx.concurrent.futures.k_2) this.argument;
                x_2 workerWrapper = (x_2) this.extra;
                try {
                    // Blocks on the future's Boolean. If the wait is interrupted or the future
                    // failed, reschedule keeps its starting value of true.
                    reschedule = ((Boolean) future.d.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                    // Don't care about those
                }

                // The lookup, the removal and the listener loop all run under the processor's
                // lock, so they see one consistent state.
                synchronized (processor.k) {
                    WorkGenerationalId workGenerationalId1 = WorkSpecUtils.generationalId(workerWrapper.a);
                    String workSpecId = workGenerationalId1.workSpecId;
                    // Removes the entry only if it still maps to this exact wrapper. A different
                    // wrapper registered later under the same id is left in place.
                    if (processor.c(workSpecId) == workerWrapper) {
                        processor.b(workSpecId);
                    }
                    String simpleName = androidx.work.impl.e_2.l;
                    String tag = androidx.work.impl.e_2.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule;
                    v_2.e().a(simpleName, tag);
                    ArrayList arrayList = processor.j;
                    Iterator iterator = arrayList.iterator();
                    // Each registered listener gets the generational id and the reschedule flag,
                    // while the lock is still held.
                    while (iterator.hasNext()) {
                        ExecutionListener executionListener = (ExecutionListener) iterator.next();
                        executionListener.onExecuted(workGenerationalId1, reschedule);
                    }
                }
                return;
            }
            case 4: {
                MultiRoleHolder holder = (MultiRoleHolder) this.target;
                androidx.work.impl.j_2 workIdHolder = (androidx.work.impl.j_2) this.argument;
                SdkBridge analyticsProcessor = (SdkBridge) this.extra;
                // Casts the holder's primary role to the processor, which then receives the id
                // holder and the bridge together.
                androidx.work.impl.e_2 defaultProcessor = (androidx.work.impl.e_2) holder.primary;
                defaultProcessor.g(workIdHolder, analyticsProcessor);
                return;
            }
            case 5: {
                WorkDatabase database = (WorkDatabase) this.target;
                String workSpecId = (String) this.argument;
                p_2 processor = (p_2) this.extra;
                WorkDatabaseHolder workSpecDao_Impl = (WorkDatabaseHolder) database.workSpecDao();
                // Room query with one bound parameter. It selects ids of work specs tagged with
                // the given value whose state code is outside 2, 3 and 5.
                androidx.room.r_2 r_ = androidx.room.r_2.a(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                // Binds the argument slot into placeholder 1. The slot is named workSpecId, but
                // here it serves as the tag value.
                r_.d(1, workSpecId);
                androidx.room.p_2 worksDatabase = workSpecDao_Impl.database;
                // Room checks here that no suspending transaction is open before it runs this
                // blocking query.
                worksDatabase.assertNotSuspendingTransaction();
                Cursor column = worksDatabase.query(r_, null);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(column.getCount());
                    while (column.moveToNext()) {
                        String string = column.getString(0);
                        arrayList.add(string);
                    }
                } finally {
                    column.close();
                    r_.release();
                }
                // Collects the ids before the cursor is closed, then makes one helper call with
                // the processor per id. An empty result makes no calls.
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    String workSpecId1 = (String) iterator.next();
                    androidx.work.impl.utils.b_2.b(processor, workSpecId1);
                }
                return;
            }
            case 6: {
                androidx.compose.foundation.lazy.j_2 fingerprintClient = (androidx.compose.foundation.lazy.j_2) this.target;
                int[] integers = (int[]) this.argument;
                CountDownLatch latch = (CountDownLatch) this.extra;
                // Stores the task holding the ints, the client and the latch on the client first,
                // so both paths below reach it through the client.
                DispatchTask dispatchTask = new DispatchTask(integers, fingerprintClient, latch, 1);
                fingerprintClient.c = dispatchTask;
                Context context = (Context) fingerprintClient.b;
                // When the client's flag is false, binds the worker service with flag 1
                // (Context.BIND_AUTO_CREATE) and returns, with no result produced in this call.
                if (!fingerprintClient.a) {
                    Intent intent = new Intent(context, FpWorkerService.class);
                    context.bindService(intent, (tv_2) fingerprintClient.e, 1);
                    return;
                }
                zone.bi.mobile.fingerprint.impl.cs.b_2 asInterface = (zone.bi.mobile.fingerprint.impl.cs.b_2) fingerprintClient.d;
                // When a service interface is present, its int result is passed to the task, or -1
                // if the remote call throws RemoteException.
                if (asInterface != null) {
                    int result = -1;
                    try {
                        result = asInterface.a();
                    } catch (RemoteException e) {
                        // Ignore remote issues
                    }
                    ((DispatchTask) fingerprintClient.c).unbindAndSignal(result);
                }
                return;
            }
            case 7: {
                AgeGateHelper helper = (AgeGateHelper) this.target;
                EventRequest request = (EventRequest) this.argument;
                AgreementSendCallback callback = (AgreementSendCallback) this.extra;
                MRGSDevice mRGSDevice = MRGSDevice.getInstance();
                // Sends nothing if reachability is 0 or below, and the callback receives false.
                if (mRGSDevice.getReachability() > 0)
                {
                    try
                    {
                        MRGServiceImpl service = (MRGServiceImpl) MRGService.getInstance();
                        String query = QueryStrings.build(request.urlParams, null);
                        String host = service.hostConfig.getBaseUrl();
                        String url = "https://".concat(host).concat("pub/gdpr.php") + "?" + query;
                        String defaultHost = games.my.mrgs.internal.api.h_2.g;
                        games.my.mrgs.internal.api.h_2 hostProvider = HostSelector.select();
                        f0_2 restRequest = new f0_2(url, hostProvider);
                        // Adds each body entry as a request param. Keys and values are cast to
                        // String, and a cast failure is caught below and reported as false.
                        Iterator<Map.Entry<Object, Object>> it = request.bodyParams.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<Object, Object> bodyParam = it.next();
                            String key = (String) bodyParam.getKey();
                            String value = (String) bodyParam.getValue();
                            restRequest.a.add(new RequestParam(key, value));
                        }

                        // Adds the query entries through a different method on the request than
                        // the one used for body entries.
                        Iterator<Map.Entry<Object, Object>> it2 = request.queryParams.entrySet().iterator();
                        while (it2.hasNext()) {
                            Map.Entry<Object, Object> queryParam = it2.next();
                            restRequest.a((String) queryParam.getKey(), (String) queryParam.getValue());
                        }

                        restRequest.b(MRGSRestClient.RequestMethod.POST);
                        // Only status 200 counts as success. Any other status, including other 2xx
                        // codes, reports false.
                        reschedule = restRequest.e == 200;
                    } catch (Throwable tr) {
                        Log.e("MRGSGDPR.EventSender", "Could not send event, cause: " + tr);
                        reschedule = false;
                    }
                } else {
                    reschedule = false;
                }
                // Every path delivers the outcome to the callback on the UI thread, through a kind
                // 0 callback runnable.
                ThreadUtils.runOnUiThread(new CallbackRunnable(0, callback, reschedule));
                return;
            }
            case 8:
                a1_2.b((a1_2) this.target, (w0_2) this.argument, (Activity) this.extra);
                return;
            case 9:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target, (String) this.argument, (String) this.extra);
                return;
            case 10:
                g1_2.b((g1_2) this.target, (h1_2) this.argument, (ResultHandler) this.extra);
                return;
            case 11:
                g1_2.a((g1_2) this.target, (List) this.argument, (ResultHandler) this.extra);
                return;
            case 12:
                i2_2.b((i2_2) this.target, (h2_2) this.argument, (List) this.extra);
                return;
            case 13:
                k4_2.f((k4_2) this.target, (View) this.argument, (List) this.extra);
                return;
            case 14:
                k4_2.a((k4_2) this.target, (String) this.argument, (Runnable) this.extra);
                return;
            case 15:
                MaxAdViewImpl.l((MaxAdViewImpl) this.target, (com.applovin.impl.mediation.ads.a_2.a_3) this.argument, (com.applovin.impl.i) this.extra);
                return;
            case 16:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) this.target, (g3_2) this.argument, (MaxAd) this.extra);
                return;
            case 17:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.target, (String) this.argument, (MaxError) this.extra);
                return;
            case 18:
                // The target here is cast to the sdk class, not to the class that owns the called
                // method.
                q7_2.b((com.applovin.impl.sdk.l_2) this.target, (String) this.argument, (com.applovin.impl.sdk.ad.b_2) this.extra);
                return;
            case 19:
                r8_2.e((r8_2) this.target, (com.applovin.impl.sdk.network.e_2) this.argument, (AppLovinPostbackListener) this.extra);
                return;
            case 20: {
                AppLovinAdServiceImpl propertyObject = (AppLovinAdServiceImpl) this.target;
                AppLovinAdLoadListener property = (AppLovinAdLoadListener) this.argument;
                // The slot order is swapped: the ad from the third slot is passed before the
                // listener from the second.
                AppLovinAdServiceImpl.f(propertyObject, (AppLovinAd) this.extra, property);
                return;
            }
            case 21:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) this.target, (AppLovinError) this.argument, (AppLovinAdLoadListener) this.extra);
                return;
            case 22:
                com.applovin.impl.sdk.d_2.a((com.applovin.impl.sdk.d_2) this.target, (com.applovin.impl.sdk.ad.b_2) this.argument, (com.applovin.impl.sdk.d_2.b_2) this.extra);
                return;
            case 23:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.target, (com.applovin.impl.sdk.network.d_2) this.argument, (AppLovinPostbackListener) this.extra);
                return;
            case 24:
                // Casts the second slot to Long and passes the third slot uncast as a plain
                // Object.
                com.applovin.impl.sdk.o_2.a((com.applovin.impl.sdk.o_2) this.target, (Long) this.argument, this.extra);
                return;
            case 25:
                // The target slot holds an sdk instance, passed along with the bitmap and the
                // image view.
                ImageViewUtils.e((com.applovin.impl.sdk.l_2) this.target, (Bitmap) this.argument, (ImageView) this.extra);
                return;
            case 26:
                // For this kind the target slot holds a WebView rather than an instance of the
                // called class.
                t8_2.d((WebView) this.target, (String) this.argument, (x4) this.extra);
                return;
            case 27:
                u5.e((u5) this.target, (i5_2) this.argument, (h5_2.a_2) this.extra);
                return;
            case 28:
                x2_2.I((MaxAdReviewListener) this.target, (String) this.argument, (MaxAd) this.extra);
                return;
            default:
                // Reached by kind 29 and by any other value not listed above.
                x4.e((x4) this.target, (Executor) this.argument, (x4.b_2) this.extra);
        }
    }

    /**
     * General constructor with kind as the last parameter, unlike the field order. Callers must
     * store objects that match that kind's casts in run().
     */
    public DispatchRunnable(Object target, Object argument, Object extra, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
