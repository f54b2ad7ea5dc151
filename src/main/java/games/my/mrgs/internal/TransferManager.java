/*
 * Keeps the process-wide queues of outgoing requests and drives their sending. Requests wait in
 * pendingRequests. sendPending moves them into sendQueue when the device is reachable and sends
 * each one through ServerRequest. ServerRequest removes the entry on success or passes it to
 * handleTransferError, which puts it back in pendingRequests unless resending is disabled. init
 * must run first, because it sets the transfer callback, log uploader and main-thread handler that
 * later calls use without null checks. saveBuffer persists both queues encrypted, and drainMetrics
 * merges queued metric requests into one.
 */
package games.my.mrgs.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dispatch.OpenUdidCallback;
import mrgs.events.CrashReportHandler;
import crypto.CipherUtils;
import app.device.AdvertisingIds;
import app.device.OpenUdidCallable;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.logger.LogListener;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.internal.logger.LogUploader;
import app.tasks.TransferWorker;
import util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

abstract public class TransferManager {

	/**
	 * Every access to this list in the code shown synchronizes on the list itself.
	 */
	public static final ArrayList pendingRequests = new ArrayList();
	/**
	 * Holds the requests taken from pendingRequests for the current pass. Each one stays here
	 * until its send succeeds or fails.
	 */
	public static final LinkedBlockingQueue sendQueue = new LinkedBlockingQueue();
	public static ReentrantLock lock;
	public static Condition condition;
	public static Handler handler = null;
	public static TransferCallback transferCallback;
	public static Thread transferThread;
	public static long lastSendTime;
	public static LogUploader logger;
	public static int retryCount;
	/**
	 * Time of the last reachable send pass, in CipherUtils.currentTime units. 0 means no pass yet,
	 * which disables the online ping.
	 */
	public static long lastOnlineTime = 0;

	public static ArrayList<MRGSMap> metricRequests = new ArrayList<MRGSMap>();

	/**
	 * Loaded in init from the stored flag MRGSIsRefferChecked and forced false on test devices.
	 * While it is false, sendIfDue posts a message to the handler on each send.
	 */
	public static volatile boolean referrerChecked;
	public static volatile boolean sendScheduled;

	/**
	 * Swaps metricRequests for an empty list and merges the old entries into one request: GET
	 * action=addMetric with multimetrics=1, and POST metrics holding each entry's GET map. Each
	 * entry's own GET map loses its action key. Null entries and entries without GET are skipped.
	 * For example, GET {action:m, k:1} and {action:m, k:2} give metrics [{k:1},{k:2}]. An empty
	 * list returns an empty map.
	 */
	public static MRGSMap drainMetrics() {
		ArrayList<MRGSMap> requestsArr = metricRequests;
		metricRequests = new ArrayList<MRGSMap>();
		MRGSMap outerMetricHelperParams = new MRGSMap();
		if (requestsArr.size() > 0) {
			MRGSMap postParams = new MRGSMap();
			MRGSList metricBodies = new MRGSList();

			for (MRGSMap metricRequest : requestsArr) {
				if (metricRequest == null) {
					continue;
				}
				MRGSMap getParams = (MRGSMap) metricRequest.get("GET");
				if (getParams == null) {
					continue;
				}
				getParams.remove("action");
				metricBodies.add(getParams);
			}
			postParams.addObject("metrics", metricBodies);

			MRGSMap getParams = new MRGSMap();
			getParams.put("action", "addMetric");
			getParams.put("multimetrics", 1);
			outerMetricHelperParams.put("GET", getParams);
			outerMetricHelperParams.put("POST", postParams);
		}
		return outerMetricHelperParams;
	}

	/**
	 * Synchronized so that concurrent calls create only one transfer thread; later calls only
	 * replace the callback, logger and referrerChecked. The thread runs at minimum priority. With
	 * crash reporting on, its uncaught exceptions go to a CrashReportHandler that wraps the
	 * previous default handler.
	 */
	public static synchronized void init(LogListener logListener, MRGServiceImpl callback) {
		transferCallback = callback;
		logger = new LogUploader(logListener);
        referrerChecked = CipherUtils.getBoolean("MRGSIsRefferChecked", false);

        if (MRGService.getInstance().isTestDevice()) {
            referrerChecked = false;
        }

		if (transferThread == null) {
			handler = new Handler(Looper.getMainLooper(), new ServiceMessageHandler());
            BackgroundTask task = new BackgroundTask(0);
			transferThread = new Thread(task, "MRGSTransferManagerThread");
			lock = new ReentrantLock();
			condition = lock.newCondition();
			transferThread.setPriority(Thread.MIN_PRIORITY);
			transferThread.start();

			if (MRGService.getInstance().isCrashReportEnabled()) {
				transferThread.setUncaughtExceptionHandler(new CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler()));
			}
		}
	}

	/**
	 * Returns at once. The OpenUDID is fetched on a background thread, and the request is handed
	 * to an OpenUdidCallback built with 5 as its second argument.
	 */
	public static void sendAsync(final MRGSMap post) {
		StringUtils.runInBackground(() -> MRGSDevice.getInstance().getOpenUDID(new OpenUdidCallback(post, 5)));
	}

	/**
	 * Sends when no send is scheduled, or when one is scheduled and fewer than 15 currentTime
	 * units have passed since lastSendTime. For example, with a send scheduled and lastSendTime
	 * 100, a call at 110 sends and a call at 120 does not.
	 */
	public static void sendIfDue() {
		if (!sendScheduled || (sendScheduled && (CipherUtils.currentTime() - lastSendTime) < 15)) {
			if (!referrerChecked) {
				Message message = new Message();
				message.arg1 = 1000;
				handler.sendMessage(message);
			}

			TransferManager.sendPending();
		}
	}

	/**
	 * The send error handler (the companion of the shrinker-merged helpers/AgeGateHelper, which
	 * stays out of the build): the request leaves sendQueue, its listener is told of the failure,
	 * and unless its SENDING_PARAMS say DONT_RESEND it is queued again with a new request id that
	 * names the failed one (SEND_NOW at the head of the queue).
	 */
	public static void handleTransferError(MRGSMap request, MRGSTransferManager.MRGSTransferException e) {
		// Removal comes first so that sendPending's loop, which peeks at sendQueue, moves past
		// this entry.
		sendQueue.remove(request);
		transferCallback.onFailure(request, e.getMessage(), (MRGSMap) request.get("params"));

		MRGSLog.d("exception = " + e.getLocalizedMessage());

		final ArrayList eventsQueue = pendingRequests;
		synchronized (eventsQueue) {
			final MRGSMap params = (MRGSMap) request.get("params");
			boolean sendNow = false;
			Boolean dontResend = false;
			if (params != null) {
				final MRGSMap sendingParams = (MRGSMap) params.get("SENDING_PARAMS");
				if (sendingParams != null) {
					final Boolean sendNowValue = (Boolean) sendingParams.get("SEND_NOW");
					sendNow = sendNowValue != null ? sendNowValue : false;
					dontResend = (Boolean) sendingParams.get("DONT_RESEND");
				}
			}
			// A missing DONT_RESEND means the request is resent. A request with no params is
			// always requeued, because no flag can be read from it.
			if (dontResend == null || !dontResend) {
				final MRGSMap post = params != null ? (MRGSMap) params.get("POST") : null;
				if (post != null) {
					// With POST requestUniqueId "r1", the POST gains previousRequestIdentifier
					// "r1" (or "" if there was none), and requestUniqueId becomes randomId()
					// followed by the current millis.
					final String requestUniqueId = (String) post.get("requestUniqueId", "");
					post.addObject("previousRequestIdentifier", requestUniqueId);
					post.addObject("previousRequestFailReason", e.getMessage());
					post.addObject("requestUniqueId", CipherUtils.randomId() + System.currentTimeMillis());
				}
				if (sendNow) {
					eventsQueue.add(0, request);
				} else {
					eventsQueue.add(request);
				}
			}
		}
	}

	/**
	 * Writes the sendQueue entries, then the pendingRequests entries, as one Java-serialized
	 * ArrayList. The bytes are encrypted with a key built by ReflectionHelper and written to
	 * sendBuf.buf in the data directory. Any failure, checked or not, is rethrown unchanged.
	 */
	public static void saveBuffer() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(bytes);

			synchronized (pendingRequests) {
				int initialCapacity = pendingRequests.size() + sendQueue.size();
				ArrayList<MRGSMap> sendArray = new ArrayList<MRGSMap>(initialCapacity);
				sendArray.addAll(sendQueue);
				sendArray.addAll(pendingRequests);

				ArrayList<MRGSMap> dump = new ArrayList<MRGSMap>(initialCapacity);
				for (MRGSMap request1 : sendArray) {
					MRGSMap params = (MRGSMap) request1.get("params");

					if (params != null) {
						MRGSMap tempSendingParams = (MRGSMap) params.get("SENDING_PARAMS");
						// The mere presence of a NOT_STORE key excludes the request, whatever its
						// value.
						if (tempSendingParams != null && tempSendingParams.containsKey("NOT_STORE")) {
							continue;
						}
					}
					dump.add(request1);
				}

				objectOutputStream.writeObject(dump);
			}

			String key = ReflectionHelper.decodeChars(ReflectionHelper.encodedData2);
			byte[] original = CipherUtils.encrypt(bytes.toByteArray(), key.getBytes());
			String filePath = StringUtils.getDataDir().concat("sendBuf.buf");
			StringUtils.writeFile(filePath, original);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Runs one send pass. It updates the session time, may queue an online ping, and sends every
	 * queued request while reachable. At the end it starts a TransferWorker if a send is
	 * scheduled.
	 */
	public static void sendPending() {
		try {
			AppInfo.getInstance().updateSessionTime();
			boolean isEmpty;
			synchronized (pendingRequests) {
				isEmpty = pendingRequests.isEmpty();

				// The online ping fires when nothing is pending and more than 180 units have
				// passed since the last pass. For example, lastOnlineTime 1000 and current time
				// 1200 give 200 > 180. isEmpty is then forced false so the pass goes on.
				if (isEmpty && lastOnlineTime > 0 && CipherUtils.currentTime() - lastOnlineTime > 180) {
					MRGSMap post = new MRGSMap();
					MRGSMap get = new MRGSMap("action", "online");
					post.put("GET", get);
					sendAsync(post);
					isEmpty = false;
				}
			}

			if (!isEmpty) {
				if (MRGSDevice.getInstance().getReachability() > 0) {
					final Object ageGateHelper = null;

					synchronized (pendingRequests) {
						// All pending requests move to sendQueue in one locked step. Failures are
						// requeued to pendingRequests rather than sendQueue, so this loop reaches
						// the end of the queue.
						sendQueue.addAll(pendingRequests);
						pendingRequests.clear();
					}

					while (true) {
						// Each iteration must remove the head of sendQueue, which
						// ServerRequest.result and handleTransferError do; otherwise peek would
						// return the same entry again.
						MRGSMap peek = (MRGSMap) sendQueue.peek();
						if (peek == null) {
							break;
						}

						// The checks read a copy, while the uncopied entry (peek) is what
						// ServerRequest and handleTransferError remove from sendQueue.
						MRGSMap request = (MRGSMap) peek.clone();

						// status must be present and parse as an int, or this line throws.
						int status = Integer.parseInt(request.get("status").toString());
						if (status > 1) {
							MRGSLog.d("status > 1");
						}

						MRGSMap params = (MRGSMap) request.get("params");
						// Entries without params, or without GET, fail at once through
						// handleTransferError.
						if (params == null) {
							request.put("status", 3);
							MRGSTransferManager.MRGSTransferException transferException = new MRGSTransferManager.MRGSTransferException("Send object hasn't params");
							handleTransferError(peek, transferException);
							continue;
						}

						MRGSMap get = (MRGSMap) params.get("GET");
						if (get == null) {
							request.put("status", 3);
							MRGSTransferManager.MRGSTransferException transferException = new MRGSTransferManager.MRGSTransferException("Send object hasn't in params GET");
							handleTransferError(peek, transferException);
							continue;
						}

						BaseRequest baseRequest = new ServerRequest(params, peek, ageGateHelper);

						if (get.valueForKey("openUDID") == null) {
							boolean idsDisabled = AdvertisingIds.idCollectionDisabled;
							DeviceInfo2 device = (DeviceInfo2) MRGSDevice.getInstance();
							String openUDID = device.openUdid;
							if (!StringUtils.isNotEmpty(openUDID)) {
								// no cached id yet: look it up on the serial executor, waiting at most 15 seconds
								OpenUdidCallable callable = new OpenUdidCallable();
								callable.useCache = false;
								callable.persist = false;
								FutureTask task = new FutureTask(callable);
								try {
									ThreadUtils.getSerialExecutor().execute(task);
									openUDID = (String) task.get(15L, TimeUnit.SECONDS);
								} catch (ExecutionException | InterruptedException | TimeoutException e) {
									MRGSLog.vp("DeviceUtils#getDeviceIdBlocking exception: " + e);
									openUDID = device.openUdid;
								}
							}

							// A timed-out or failed lookup falls back to the cached value, so
							// openUDID can still be null or empty here. When GET already holds an
							// openUDID, result receives null instead.
							baseRequest.result(openUDID);
						} else {
							baseRequest.result(null);
						}
					}
					// Set only after a reachable pass; it starts the 180-unit timer for the online
					// ping.
					lastOnlineTime = CipherUtils.currentTime();
				} else {
					MRGSLog.function();
					MRGSLog.d("can`t send, no internet connection");
				}
			}

			if(sendScheduled) {
				// Runs after every pass while sendScheduled is true, whether or not the device was
				// reachable.
				ThreadUtils.invokeInBackground(new TransferWorker(15));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows checked exceptions unchanged without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the throwable leaves unchanged; callers write throw
		// sneakyThrow(t) only to satisfy the compiler.
		throw (T) thrown;
	}
}
