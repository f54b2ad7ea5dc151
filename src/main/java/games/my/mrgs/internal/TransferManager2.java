/*
 * Sends queued HTTP requests using static state shared across the SDK. start records the callback,
 * builds the HTTP client and session objects, and launches a single low-priority worker thread.
 * When the device is reachable, sendPendingRequests moves everything from sendingBuffer into
 * readyQueue and sends the queued requests head first. Successes and empty bodies go to the
 * callback, and failures go to ReflectionHelper. Afterwards, if both this class and the service
 * are initialized, it schedules a BackgroundTask. start must run before sendPendingRequests, which
 * relies on the client and callback that start sets.
 */
package games.my.mrgs.internal;

import app.tasks.TransferWorker;
import fingerprint.collect.HostConfig;
import ge.AuthInterceptor;
import gc.ComponentRegistry;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.api.HttpCall;
import games.my.mrgs.internal.api.HttpInterceptor;
import games.my.mrgs.internal.api.HttpRequest;
import games.my.mrgs.internal.api.HttpRequests;
import games.my.mrgs.internal.api.HttpResponse;
import games.my.mrgs.internal.api.NamedSource;
import games.my.mrgs.internal.api.RequestIdGenerator;
import games.my.mrgs.internal.api.RequestIdGeneratorSnapshot;
import games.my.mrgs.internal.api.RequestStorage;
import games.my.mrgs.internal.api.RetryInterceptor;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.tracker.Tracker;
import request.RequestMapper;
import app.metrics.MetricsReporter;
import mrgs.events.CrashReportHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class TransferManager2 {

    /**
     * Guarded by its own monitor; SendingBufferAddTask and the drain in sendPendingRequests both
     * lock it before touching it.
     */
    public static final ArrayList<HttpRequest> sendingBuffer = new ArrayList<>();
    /**
     * Requests stay here until a 200 response removes them; while sending, the head is only
     * peeked.
     */
    public static final LinkedBlockingQueue<HttpRequest> readyQueue = new LinkedBlockingQueue<>();
    public static final RequestStorage apiConfig = new RequestStorage();
    public static Thread transferThread;
    public static TransferCallback transferCallback;
    public static Condition condition;
    public static ReentrantLock lock;
    public static volatile boolean initialized;
    public static long lastSendTime;

    public static RequestIdGeneratorSnapshot client;
    public static NamedSource apiSession;
    public static MetricsReporter eventStore;
    public static Tracker trackerManager;

    /**
     * The client is built once per process under the class lock, with four interceptors added in
     * the order shown. apiSession, eventStore and trackerManager are instead replaced on every
     * call.
     */
    public static void initTransferComponents() {
        final String curVersion = AppInfo.getInstance().getClientVersion();
        final HostConfig hostConfig = ((MRGServiceImpl) MRGService.getInstance()).hostConfig;

        // The field is read into a local so the null check and the final assignment use the same
        // value; the recheck inside synchronized keeps two threads from both building a client.
        RequestIdGeneratorSnapshot client = TransferManager2.client;
        if (client == null) {
            synchronized (TransferManager2.class) {
                client = TransferManager2.client;
                if (client == null) {
                    AppInfo appInfo = AppInfo.getInstance();
                    String clientVersion = appInfo.getClientVersion();
                    String projectId = appInfo.projectId;
                    // A null projectId is passed on as an empty string.
                    ComponentRegistry providers = new ComponentRegistry(
                            clientVersion,
                            projectId == null ? "" : projectId,
                            ((MRGServiceImpl) MRGService.getInstance()).hostConfig
                    );
                    RequestIdGenerator builder = new RequestIdGenerator();
                    builder.start = HttpRequests.checkedDuration("connectTimeout", 30L, TimeUnit.SECONDS);
                    builder.step = HttpRequests.checkedDuration("readTimeout", 30L, TimeUnit.SECONDS);
                    // interceptors
                    builder.addInterceptor(new RetryInterceptor());
                    builder.addInterceptor(new HttpInterceptor(0));
                    builder.addInterceptor(new AuthInterceptor(providers));
                    builder.addInterceptor(new HttpInterceptor((byte) 0, 2));
                    // complete object
                    client = new RequestIdGeneratorSnapshot(builder);
                    TransferManager2.client = client;
                }
            }
        }
        TransferManager2.client = client;

        apiSession = new NamedSource(curVersion, hostConfig);
        eventStore = MetricsReporter.getInstance();
        trackerManager = Tracker.getInstance();
    }

    /**
     * Synchronized, with a null check on the thread, so repeated calls start at most one worker
     * thread; each call still replaces the callback and reruns initTransferComponents.
     */
    public static synchronized void start(MRGServiceImpl callback) {
        transferCallback = callback;
        initTransferComponents();
        if (transferThread == null) {
            TransferWorker worker = new TransferWorker(17);
            transferThread = new Thread(worker, "MRGSTransferManagerThreadV2");
            // The lock and its condition are created only together with the first thread.
            lock = new ReentrantLock();
            condition = lock.newCondition();
            transferThread.setPriority(Thread.MIN_PRIORITY);
            transferThread.start();
            // With crash reporting enabled, the worker's uncaught exceptions go to a
            // CrashReportHandler, which is given the previous default handler.
            if (MRGService.getInstance().isCrashReportEnabled()) {
                transferThread.setUncaughtExceptionHandler(new CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler()));
            }
        }
    }

    /**
     * Runs the whole send cycle synchronously on the calling thread. The labeled block lets every
     * exit (empty buffer, drained queue or no connection) fall through to the scheduling check at
     * the end.
     */
    public static void sendPendingRequests() {
        AppInfo.getInstance().updateSessionTime();
        sending:
        {
            ArrayList<HttpRequest> localSendingBuffer = sendingBuffer;

            // The emptiness check holds the lock only briefly, so the reachability query below
            // runs without it.
            boolean emptyBuffer = false;
            synchronized (localSendingBuffer) {
                emptyBuffer = localSendingBuffer.isEmpty();
            }
            if (emptyBuffer) {
                // nothing to send
                break sending;
            }

            int reachability = MRGSDevice.getInstance().getReachability();
            // Any reachability above 0 counts as connected; 0 or less skips sending and only logs.
            if (reachability > 0) {
                synchronized (localSendingBuffer) {
                    // remove null pointers from HttpRequests buffer
                    localSendingBuffer.removeAll(Collections.singleton(null));
                    // Moving and clearing under one lock means a request added concurrently lands
                    // either in this batch or in the buffer for the next cycle.
                    readyQueue.addAll(localSendingBuffer);
                    localSendingBuffer.clear();
                }

                while (true) {
                    // peek rather than poll leaves the head in the queue until a 200 response
                    // removes it.
                    HttpRequest peek = TransferManager2.readyQueue.peek();
                    if (peek == null) {
                        break sending;
                    }
                    HttpResponse response;
                    try {
                        String version =  AppInfo.getInstance().getClientVersion();
                        // The project ID is substituted on every attempt, using the client version
                        // current at that moment.
                        HttpRequest request = HttpRequests.replaceProjectId(version, peek);
                        response = new HttpCall(client, request).execute();
                    }
                    catch (IOException exception) {
                        String ioMessage = "IOException url = " + peek.url + " message = " + exception.getMessage();
                        ReflectionHelper.onTransferFailed(peek, -1, new MRGSTransferManager.MRGSTransferException(ioMessage));
                        continue;
                    }
                    int responseCode = response.code;
                    String responseBody = response.body;
                    // Only status 200 removes the request. The callback then gets the request's
                    // params map, taken from RequestMapper.toMap under the key params, with the
                    // body passed to onResponse, or onFailure if the body is null or empty.
                    if (responseCode == 200) {
                        readyQueue.remove(peek);
                        MRGSMap params = (MRGSMap) RequestMapper.toMap(peek).get("params");
                        if (responseBody != null && responseBody.length() != 0) {
                            transferCallback.onResponse(params, responseBody);
                            continue;
                        }
                        transferCallback.onFailure(null, "Load Data is null", params);
                        continue;
                    }
                    // Any other status is logged and reported with its code; as in the IOException
                    // branch, peek is not removed here, and the loop peeks again.
                    MRGSLog.vp("request url = " + peek.url);
                    MRGSLog.vp("responseCode = " + responseCode);
                    MRGSLog.vp("response = " + responseBody);
                    String failMessage = "ResponseCode = " + responseCode + " url = " + peek.url + " response = " + response.message;
                    ReflectionHelper.onTransferFailed(peek, responseCode, new MRGSTransferManager.MRGSTransferException(failMessage));
                }
            }

            // Reached only when the device is not reachable; an empty buffer or a drained queue
            // leaves the block before this point.
            MRGSLog.function();
            MRGSLog.vp("can`t send, no internet connection");
        }

        // Both this class's initialized flag and the service's own initialization must be set
        // before the next background cycle is scheduled.
        if (initialized && MRGService.getInstance().isInitialized()) {
            ThreadUtils.invokeInBackground(new BackgroundTask(1));
        }
    }
}
