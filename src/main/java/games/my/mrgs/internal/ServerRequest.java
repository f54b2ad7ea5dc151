/*
 * Builds and sends one queued request to the server's pub/api.php endpoint and settles it in
 * TransferManager. result() takes device ids out of the GET map and fills the POST map with
 * device, advertising, Firebase and store details. It then signs both query strings with a hash
 * and posts them. A failed send goes to TransferManager.handleTransferError, which may requeue it.
 * A 200 removes the entry from sendQueue and hands the body to the transfer callback, and it
 * deletes a confirmed log file when the reply's action is LogToServer. Each of the three outcomes
 * removes the entry from sendQueue, which TransferManager.sendPending's loop needs in order to
 * move on.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.os.SystemClock;

import crypto.CipherUtils;
import app.device.AdvertisingIds;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.api.HostProvider;
import games.my.mrgs.internal.logger.LogListener;
import games.my.mrgs.internal.logger.LogStorage;
import games.my.mrgs.internal.utils.FirebaseUtils;
import games.my.mrgs.utils.MRGSJson;
import games.my.mrgs.internal.logger.LogUploader;
import fingerprint.collect.HostConfig;
import result.Either;
import common.NameValuePair;
import util.StringUtils;
import keyevent.ServiceValidator;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ServerRequest extends BaseRequest {

    public ServerRequest(MRGSMap params, MRGSMap request, Object ageGateHelper) {
        super(params, request, ageGateHelper);
    }

    @Override
    public void result(String openUDID) {
		
		final MRGServiceImpl service = (MRGServiceImpl)MRGService.getInstance();

        MRGSMap get = (MRGSMap)params.get("GET");

        // These ids are dropped from GET so they never appear in the query string. idfa and idfv
        // may be re-added to POST below; openUDID can come back only from the argument.
        if (get.containsKey("idfa")) {
            get.remove("idfa");
        }

        if (get.containsKey("idfv")) {
            get.remove("idfv");
        }

        if (get.containsKey("openUDID")) {
            get.remove("openUDID");
        }

        final AppInfo appInfo = AppInfo.getInstance();

        // sessionId and appId go in GET, so they are part of the hashed query string.
        get.put("sessionId", appInfo.sessionId);
        get.put("appId", appInfo.getClientVersion());

        final Either gdprHashValue = ReflectionHelper.getGdprHashValue();
        if(gdprHashValue.isPresent()) {
            get.put("gdprHash", gdprHashValue.get());
        }

        // SECURE in SENDING_PARAMS selects an https URL built on hostConfig.getHost(). If
        // SENDING_PARAMS or SECURE is absent, the base URL is used. A non-Boolean SECURE throws
        // ClassCastException.
        boolean isSecure = false;
        MRGSMap sendingParams = (MRGSMap)params.get("SENDING_PARAMS");
        if (sendingParams != null) {
            Object secure = sendingParams.get("SECURE");
            if (secure != null) {
                isSecure = (Boolean) secure;
            }
        }

        String ref = CipherUtils.getReferrer();

        MRGSMap post = (MRGSMap)params.get("POST");
        // With no POST map, none of the device fields below are added.
        if (post != null) {
            post.putAll(AdvertisingIds.collectDeviceIds());
            // bootTime is wall-clock time minus the time since boot. For example,
            // currentTimeMillis 10,000,000 and elapsedRealtime 4,000,000 give 6,000,000.
            post.put("bootTime", System.currentTimeMillis() - SystemClock.elapsedRealtime());
            post.put("sendTime", CipherUtils.currentTime());

            if (openUDID != null) {
                post.put("openUDID", openUDID);
            }

            String androidId;
            try {
                // The Android id is read only while id collection is enabled, and any exception
                // leaves it null. udid is added only when this first read is non-empty.
                if (!AdvertisingIds.idCollectionDisabled) {
                    androidId = MRGSDevice.getInstance().getAndroidId();
                } else {
                    androidId = null;
                }
            } catch (Exception e) {
                androidId = null;
            }

            if (StringUtils.isNotEmpty(androidId)) {
                // the value sent is read once more from the device
                String udid;
                try {
                    if (!AdvertisingIds.idCollectionDisabled) {
                        udid = MRGSDevice.getInstance().getAndroidId();
                    } else {
                        udid = null;
                    }
                } catch (Exception e) {
                    udid = null;
                }
                post.put("udid", udid);
            }

			// idfa or idfv already present in POST are kept; the collected values fill only absent
			// keys.
			if(!post.containsKey("idfa") && AdvertisingIds.hasAdvertisingId()) {
				post.put("idfa", AdvertisingIds.getAdvertisingIdOrNull());
			}
			if(!post.containsKey("idfv") && AdvertisingIds.hasAppSetId()) {
				post.put("idfv", AdvertisingIds.getAppSetIdOrNull());
			}
			
			if((Boolean) FirebaseUtils.libAvailable.getValue()) {
				// Firebase app instance id, looked up by reflection and cached; a failure is not retried
				String firebaseInstanceId = FirebaseUtils.appInstanceId;
				if(firebaseInstanceId == null) {
					if(!FirebaseUtils.appInstanceIdFailed) {
						try {
							// Reflection lets this code run without the Firebase library at
							// compile time. Tasks.await blocks the sending thread for up to 30000
							// ms waiting for the id.
							Object analytics = ReflectionHelper.invokeStaticMethod("com.google.firebase.analytics.FirebaseAnalytics", "getInstance",
									new Class[]{Context.class}, new Object[]{MRGService.getAppContext()});
							Object task = ReflectionHelper.invokeMethod(analytics, "getAppInstanceId", new Class[0]);
							// await's first parameter type is taken from the task's superclass, so
							// the task's concrete class must directly extend the type that await
							// declares.
							Object id = ReflectionHelper.invokeStaticMethod("com.google.android.gms.tasks.Tasks", "await",
									new Class[]{task.getClass().getSuperclass(), long.class, TimeUnit.class},
									new Object[]{task, 30000L, TimeUnit.MILLISECONDS});
							// A null id is cached as null, so the next request tries again. Only a
							// thrown failure sets appInstanceIdFailed, and that stops later
							// attempts while the process runs.
							if(id != null) {
								firebaseInstanceId = id.toString();
							} else {
								firebaseInstanceId = null;
							}
							FirebaseUtils.appInstanceId = firebaseInstanceId;
						} catch(Throwable t) {
							MRGSLog.error("MRGService#appInstanceId failed, cause: " + t.getMessage(), t);
							FirebaseUtils.appInstanceIdFailed = true;
							firebaseInstanceId = null;
						}
					}
				}
				
				if(StringUtils.isNotEmpty(firebaseInstanceId)) {
					post.put("firebaseInstanceId", firebaseInstanceId);
				}
			}

            if (AdvertisingIds.isMrgsTestDevice()) {
                post.put("testDevice", 1);
            }

            String appsflyerUid = service.getAppsFlyerUid();
            if(StringUtils.isNotEmpty(appsflyerUid)) {
                post.put("appsflyerId", appsflyerUid);
            }

            String storeCountryCode = null;
            try {
                // The store country code is read from stored settings under
                // billing.google.country_code. A failure is logged and the field is left out.
                storeCountryCode = CipherUtils.getString("billing.google.country_code", null);
            } catch (Exception e) {
                MRGSLog.error("MRGSDevice couldn't get google play store country code, cause: ", e);
            }
            if (StringUtils.isNotEmpty(storeCountryCode)) {
                post.put("storeCountryCode", storeCountryCode);
            }
        }

        // Both maps become query strings before the URL is built, because the same strings are
        // both hashed and sent.
        String strGET = CipherUtils.buildQueryString(get, null);
        String strPOST = CipherUtils.buildQueryString(post, null);

        // GET must hold action; if it is missing, this line throws NullPointerException.
        String action = get.get("action").toString();

        HostConfig hostConfig = service.hostConfig;
        StringBuilder sb = new StringBuilder();

        // The URL has the form base + pub/api.php?<GET>&hash=<hash>. getHost() and getBaseUrl()
        // are joined directly to pub/api.php, so they must end with the separating slash.
        sb.append(isSecure ? "https://" + hostConfig.getHost() + "pub/api.php" : hostConfig.getBaseUrl() + "pub/api.php").append("?").append(strGET).append("&hash=");

        // Debug logging is skipped for LogToServer requests. The logged hash input shows *** in
        // place of the client id.
        if (!action.equals("LogToServer")) {
            MRGSLog.d("GETString = " + strGET);
            MRGSLog.d("--------------------------");
            MRGSLog.d("POSTString = " + strPOST);
            MRGSLog.d("getHashString = " + strGET + "&" + strPOST + "&***");
        }

        // The hash covers GET, POST and clientId joined by &. For example, GET a=1, POST b=2 and
        // client x hash "a=1&b=2&x". A null clientId leaves an empty tail after the last &.
        sb.append(CipherUtils.computeHash(strGET + "&" + strPOST + "&" + (AppInfo.getInstance().clientId != null ? AppInfo.getInstance().clientId : "")));
        final String url = sb.toString();

        final String defaultHost = HostProvider.defaultHost;

        RestRequest restRequest = new RestRequest(url, ServiceValidator.getHostProvider());

        // The whole POST string travels as a single form field named POST, next to these three
        // request params.
        restRequest.addParam("User-Agent", "MRGSHTTPRequest");
        restRequest.addParam("ref", ref);
        restRequest.addParam("action", action);

        restRequest.postParams.add(new NameValuePair("POST", strPOST));

        try {
            // An IOException settles the entry through handleTransferError, which removes it from
            // sendQueue and may requeue it.
            restRequest.send(MRGSRestClient.RequestMethod.POST);
        } catch (IOException e) {
            TransferManager.handleTransferError(request, new MRGSTransferManager.MRGSTransferException("IOException url = " + url + " message = " + e.getMessage()));
            return;
        }

        String response = restRequest.responseBody;
        int responseCode = restRequest.responseCode;
        
        // Any status other than 200, including other 2xx codes, counts as a failure.
        if (responseCode != 200) {
            MRGSLog.d("request url = " + url);
            MRGSLog.d("responseCode = " + responseCode);
            MRGSLog.d("response = " + response);
            TransferManager.handleTransferError(request, new MRGSTransferManager.MRGSTransferException("ResponseCode = " + responseCode + " url = " + url + " response = " + response));
            return;
        }
        
        // The entry leaves sendQueue before the callback runs, so a callback that throws does not
        // leave it queued.
        TransferManager.sendQueue.remove(request);

        // This local shadows the params field; it is the entry's own params map, and it is what
        // the callback receives.
        MRGSMap params = (MRGSMap)request.get("params");
        // A null or empty body counts as a failure even with status 200.
        if(response != null && response.length() != 0) {
			 TransferManager.transferCallback.onResponse(params, response);
			final LogUploader loggerHolder = TransferManager.logger;
			if(loggerHolder != null) {
				final LogListener logListener = (LogListener)loggerHolder.value;
				if(logListener != null) {
					MRGSMap jsonObject = MRGSJson.mapWithString(response);

					// Log cleanup needs a JSON reply whose action is LogToServer and a String
					// log_name in the request's SENDING_PARAMS.
					if(jsonObject != null && jsonObject.valueForKey("action") != null && "LogToServer".equals(jsonObject.valueForKey("action").toString())) {

						Object o = params.getFromPath("SENDING_PARAMS", "log_name");

						String logName = null;
						if(o instanceof String) {
							logName = o.toString();
							final LogStorage logStorage = logListener.storage;

							final LinkedBlockingQueue<File> sentFiles = logStorage.sentFiles;
							final LinkedBlockingQueue<File> failedFiles = logStorage.failedFiles;

							// delete the log file the server confirmed, or else the first failed one
							File sentFile = null;
							// sentFiles is matched by file name only. The failed-file fallback
							// takes the head of failedFiles, which is the oldest queued, since a
							// LinkedBlockingQueue iterates in FIFO order. If both queues are
							// empty, nothing is deleted.
							for(File file : sentFiles) {
								if(file.getName().equals(logName)) {
									sentFile = file;
									break;
								}
							}

							if(sentFile != null) {
								StringUtils.deleteFile(sentFile);
								sentFiles.remove(sentFile);
							} else {
								File failedFile = null;
								for(File file : failedFiles) {
									failedFile = file;
									break;
								}

								if(failedFile != null) {
									StringUtils.deleteFile(failedFile);
									failedFiles.remove(failedFile);
								}
							}
						}

					}
				}
			}
		} else {
            // On this path the failure callback receives null for its post map.
            TransferManager.transferCallback.onFailure(null, "Load Data is null", params);
        }
    }

}
