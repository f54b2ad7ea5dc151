/*
 * Turns the activity result of a passport OAuth flow into exactly one store action. Kind 0 handles
 * a returned redirect Uri and dispatches OauthRedirectResult. Kind 1 reads VK ID extras and
 * dispatches VkIdResult. Any failure in either branch dispatches OauthCancelled. Unlike
 * LoadingOauthResultHandler, it reads no pending state and never finishes an activity, so every
 * result reaches the store.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.jalrorel.game.free.superfarmers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.passport.OauthCancelled;
import ru.evtatia.sdk.auth.passport.OauthRedirectResult;
import ru.evtatia.sdk.auth.passport.VkIdResult;
import ru.evtatia.sdk.march.Store;

import app.util2.AppUtils;

public final class PassportActivityResultHandler implements Function1 {
    public final int kind;
    public final Context context;
    public final Store store;

    /**
     * The context-first overload yields kind 1, the VK ID branch.
     */
    public PassportActivityResultHandler(Context context, Store store) {
        this.kind = 1;
        this.context = context;
        this.store = store;
    }

    /**
     * The store-first overload yields kind 0, the redirect Uri branch.
     */
    public PassportActivityResultHandler(Store store, Context context) {
        this.kind = 0;
        this.store = store;
        this.context = context;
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
                Uri data = intent != null ? intent.getData() : null;
                int resultCode = activityResult.getResultCode();
                Store store = this.store;
                // -1 is Activity.RESULT_OK. A success that has no Uri is treated as a
                // cancellation.
                if (resultCode == -1 && data != null) {
                    // Pairs the returned Uri with the Sber ID redirect Uri built from the context.
                    OauthRedirectResult action = new OauthRedirectResult(data, AppUtils.buildSberIdRedirectUri(this.context));
                    store.getClass();
                    store.actionSink.dispatch(action);
                } else {
                    store.getClass();
                    store.actionSink.dispatch(OauthCancelled.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                activityResult.getClass();
                int vkResultCode = activityResult.getResultCode();
                Intent resultIntent = activityResult.getData();
                Store store2 = this.store;
                if (vkResultCode == -1) {
                    // A missing intent or extra gives null, and the null token or uuid goes into
                    // VkIdResult as is.
                    String silentToken = resultIntent != null ? resultIntent.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken") : null;
                    String uuid = resultIntent != null ? resultIntent.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid") : null;
                    String redirectUrl = this.context.getString(R.string.vk_external_oauth_redirect_url);
                    // Throws NullPointerException if the resource lookup gave null.
                    redirectUrl.getClass();
                    VkIdResult action3 = new VkIdResult(silentToken, uuid, redirectUrl);
                    store2.getClass();
                    store2.actionSink.dispatch(action3);
                } else {
                    // Any code other than RESULT_OK, such as 0 for RESULT_CANCELED, dispatches the
                    // shared OauthCancelled instance.
                    store2.getClass();
                    store2.actionSink.dispatch(OauthCancelled.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
