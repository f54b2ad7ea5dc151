/*
 * Handles an activity result for the loading step and turns it into a store action. Kind 0 handles
 * a Sber ID redirect Uri and kind 1 handles the VK ID token extras. On success, each branch reads
 * the pending LoginProcessEnterOauthCode from the shared MutableState, dispatches a response
 * action and clears the state. On failure, each branch finishes the hosting activity instead. A
 * success that finds no pending login step does nothing.
 */
package ru.evtatia.sdk.auth.loading.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import com.jalrorel.game.free.superfarmers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode;
import ru.evtatia.sdk.auth.loading.HandleSberIdResponse;
import ru.evtatia.sdk.auth.loading.HandleVkIdResponse;
import ru.evtatia.sdk.march.Store;

import app.util2.AppUtils;

public final class LoadingOauthResultHandler implements Function1 {
    /**
     * 0 selects the Sber ID branch and any other value selects the VK ID branch. Only the choice
     * of constructor sets it.
     */
    public final int kind;
    public final Activity activity;
    public final MutableState valueState;
    public final Store store;
    public final Context context;

    /**
     * The overloads differ only in argument order. This one takes the activity first and yields
     * kind 0.
     */
    public LoadingOauthResultHandler(Activity activity, MutableState valueState, Store store, Context context) {
        this.kind = 0;
        this.activity = activity;
        this.valueState = valueState;
        this.store = store;
        this.context = context;
    }

    /**
     * This overload takes the context first and yields kind 1, the VK ID branch.
     */
    public LoadingOauthResultHandler(Context context, Activity activity, MutableState valueState, Store store) {
        this.kind = 1;
        this.context = context;
        this.activity = activity;
        this.valueState = valueState;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                // Throws NullPointerException at once if the result is null.
                activityResult.getClass();
                Intent intent = activityResult.getData();
                Uri uri = intent != null ? intent.getData() : null;
                int resultCode = activityResult.getResultCode();
                // -1 is Activity.RESULT_OK. A successful result that has no redirect Uri is
                // treated as a failure and finishes the screen.
                if (resultCode == -1 && uri != null) {
                    MutableState state = this.valueState;
                    LoginProcessEnterOauthCode loginProcessEnterOauthCode = (LoginProcessEnterOauthCode) state.getValue();
                    // With no pending login step, nothing is dispatched and the activity stays
                    // open.
                    if (loginProcessEnterOauthCode != null) {
                        // Pairs the returned Uri with the Sber ID redirect Uri built from the
                        // context.
                        HandleSberIdResponse action = new HandleSberIdResponse(loginProcessEnterOauthCode, uri, AppUtils.buildSberIdRedirectUri(this.context));
                        Store store = this.store;
                        store.getClass();
                        store.actionSink.dispatch(action);
                        // Cleared after dispatch, so a given pending step is dispatched at most
                        // once.
                        state.setValue(null);
                    }
                } else {
                    Activity activity = this.activity;
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
            default:
                activityResult.getClass();
                int vkResultCode = activityResult.getResultCode();
                Intent resultIntent = activityResult.getData();
                // Any code other than RESULT_OK, such as 0 for RESULT_CANCELED, goes to the finish
                // path.
                if (vkResultCode == -1) {
                    // A missing intent or extra gives null here, and the null token or uuid is
                    // passed on unchanged.
                    String silentToken = resultIntent != null ? resultIntent.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken") : null;
                    String uuid = resultIntent != null ? resultIntent.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid") : null;
                    String redirectUrl = this.context.getString(R.string.vk_external_oauth_redirect_url);
                    // Throws NullPointerException if the resource lookup gave null.
                    redirectUrl.getClass();
                    MutableState vkState = this.valueState;
                    LoginProcessEnterOauthCode enterOauthCode = (LoginProcessEnterOauthCode) vkState.getValue();
                    if (enterOauthCode != null) {
                        HandleVkIdResponse vkAction = new HandleVkIdResponse(enterOauthCode, silentToken, uuid, redirectUrl);
                        Store vkStore = this.store;
                        vkStore.getClass();
                        vkStore.actionSink.dispatch(vkAction);
                        // Consumed the same way as in the Sber branch, so a repeated result finds
                        // null and dispatches nothing.
                        vkState.setValue(null);
                    }
                } else {
                    Activity activityToFinish = this.activity;
                    if (activityToFinish != null) {
                        activityToFinish.finish();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
