/*
 * Drives init-request loading for one app key. The constructor subscribes a SessionStartObserver,
 * so each session START calls startInitRequest, which drops the previous request and sends a new
 * one on a background thread with sessionGuard as its listener. loadInitResponse instead replays
 * the last stored response from preferences. lock guards currentRequest.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.ButtonComposables;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.util.ColorUtils;

public final class InitManager {

    @NonNull
    public final Context context;
    @NonNull
    public final String appKey;
    @Nullable
    public InitRequest2 currentRequest;
    @NonNull
    public final InitializationParamsImpl sessionGuard;
    @NonNull
    public final Object lock = new Object();
    @NonNull
    public final ResultDispatcher initConfig;

    public InitManager(@NonNull Context context, @NonNull String appKey, @NonNull ResultDispatcher initConfig) {
        SessionStartObserver sessionStartObserver = new SessionStartObserver(this);
        SessionManager sessionManager = SessionManager.get();
        this.context = context;
        this.appKey = appKey;
        this.initConfig = initConfig;
        // sessionGuard is built once with the session id current at construction and is reused as
        // the listener for every request.
        sessionGuard = new InitializationParamsImpl(this, sessionManager.getSessionId());
        sessionManager.addObserver(sessionStartObserver);
    }

    public final void loadInitResponse(@NonNull Executable continuation) {
        Context context = this.context;
        SharedPreferences preferences = ButtonComposables.getPreferences(context);
        InitResponse initResponse = null;
        String initResponseData = preferences.getString("initData", null);
        try {
            initResponse = InitResponse.parseFrom(Base64.decode(initResponseData, Base64.DEFAULT));
        } catch (Exception ignore) {
            // Any decode or parse failure removes the stored entry, and the continuation is then
            // not called.
            ColorUtils.remove(preferences, "initData");
        }
        String sessionId = ColorUtils.getString(ButtonComposables.getPreferences(context), "init_data_session_id");
        if (sessionId == null) {
            // A missing stored session id is passed on as an empty string, never null.
            sessionId = "";
        }
        if (initResponse != null) {
            continuation.execute(new InitData(initResponse, sessionId));
        }
    }

    public final void clearRequest() {
        synchronized (lock) {
            InitRequest2 request = currentRequest;
            if (request != null) {
                // Detaching the listener stops a replaced request that is still running in the
                // background from reporting to sessionGuard.
                request.listener = null;
                currentRequest = null;
            }
        }
    }

    public final void startInitRequest() {
        synchronized (lock) {
            // Calling clearRequest while already holding lock works because Java monitors are
            // reentrant.
            clearRequest();
            InitRequest2 request = new InitRequest2(context, appKey, UrlProvider.getInitUrlQueue());
            currentRequest = request;
            request.listener = sessionGuard;
            request.trackingObject.eventStart(TrackEventType.InitLoading, null);
            CoreUtils.runInBackground(new InitRequestTask(request));
        }
    }
}
