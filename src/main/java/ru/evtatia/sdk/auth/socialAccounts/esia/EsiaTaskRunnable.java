/*
 * Runs one of twelve unrelated deferred actions chosen by variant. Each action casts target to its
 * receiver and argument to its input. Variants 0 and 1 close an EsiaActivity or SberIdActivity
 * with a successful result carrying the effect's URI. Variant 2 applies a text color, 3 enriches a
 * metric event with user and device fields and passes it on, and 4 stops work. Variants 5 and 6
 * forward to banner and bid-token helpers, and 7 to 10 deliver success or error to a holder. Any
 * other variant pushes a snapshot value to every controller in a list. A target or argument of the
 * wrong type for the chosen variant throws ClassCastException when run.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;

import analytics.MetricEventBuilder;

import bidding.BidTokenRequest;

import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.x2_2;

import constraints.ConstraintSnapshot;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.internal.mygames.MyGamesUtils;
import games.my.mrgs.internal.y_2;

import net.jalvovia.TaggedHolder;

import java.util.List;

import app.metrics.MetricEvent;
import app.metrics.MetricsReporter;

import results.ResultData;
import results.ResultPayload;

import app.holder.MultiRoleHolder;

import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity;
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEffect;
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdFinishWithData;
import ru.evtatia.sdk.gui.widget.TextInputView;

import app.security.storage.SecureStorageHelper;

public final class EsiaTaskRunnable implements Runnable {
    public final int variant;
    public final Object target;
    public final Object argument;

    public EsiaTaskRunnable(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Object argument = this.argument;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    Activity activity = (EsiaActivity) target;
                    EsiaEffect effect = (EsiaEffect) argument;
                    int stability = EsiaActivity.stability;
                    // The effect must be a FinishWithData. Any other EsiaEffect type throws
                    // ClassCastException here.
                    Uri uri = ((FinishWithData) effect).uri;
                    Intent intent = new Intent();
                    intent.setData(uri);
                    // -1 equals Activity.RESULT_OK, so the caller receives the URI as the data of
                    // a successful result once finish() closes the activity.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
            case 1:
                {
                    Activity activity = (SberIdActivity) target;
                    SberIdEffect effect = (SberIdEffect) argument;
                    int stability = SberIdActivity.stability;
                    // Same flow as variant 0, but the effect must be a SberIdFinishWithData.
                    Uri uri = ((SberIdFinishWithData) effect).uri;
                    Intent intent = new Intent();
                    intent.setData(uri);
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
            case 2:
                TextInputView.applyTextColor((TextInputView) target, (ColorStateList) argument);
                return;
            case 3:
                {
                    MetricsReporter reporter = (MetricsReporter) target;
                    MetricEvent event = (MetricEvent) argument;
                    io.bidmachine.media3.exoplayer.trackselection.e_2 consumer = new io.bidmachine.media3.exoplayer.trackselection.e_2(
                            reporter, 18);
                    // Six fields are added in order: the current MRGS user id, the My.Games user
                    // id, device country and language, then two values read from y_2.g() under
                    // appVersion and appBuild. The built event goes to the consumer that wraps the
                    // reporter.
                    MetricEventBuilder builder = new MetricEventBuilder(event);
                    builder.put("userId", MRGSUsers.getInstance().getCurrentUserId());
                    builder.put("mygamesUserId", MyGamesUtils.retrieveUserId());
                    builder.put("country", MRGSDevice.getInstance().getCountry());
                    builder.put("language", MRGSDevice.getInstance().getLanguage());
                    builder.put("appVersion", y_2.g().e());
                    builder.put("appBuild", y_2.g().c());
                    consumer.accept(builder.build());
                    return;
                }
            case 4:
                {
                    // The stopWork call goes through the helper's holder field, which must be a
                    // MultiRoleHolder. The work id comes from argument.
                    SecureStorageHelper helper = (SecureStorageHelper) target;
                    androidx.work.impl.j_2 workId = (androidx.work.impl.j_2) argument;
                    ((MultiRoleHolder) helper.holder).stopWork(workId, 3);
                    return;
                }
            case 5:
                com.quarilin.ads.mediation.banner.a_2.a((com.quarilin.ads.mediation.banner.a_2) target,
                        (View) argument);
                return;
            case 6:
                x2_2.a((BidTokenCallback) target, (BidTokenRequest) argument);
                return;
            // Variants 7 and 8, and likewise 9 and 10, pair a success and an error callback for
            // one holder type. The argument must have the type that callback expects.
            case 7:
                ((MultiRoleHolder) target).onSuccess((ResultData) argument);
                return;
            case 8:
                ((MultiRoleHolder) target).onError((MRGSError) argument);
                return;
            case 9:
                ((TaggedHolder) target).onSuccess((ResultPayload) argument);
                return;
            case 10:
                ((TaggedHolder) target).onError((MRGSError) argument);
                return;
            default:
                {
                    List controllers = (List) target;
                    ConstraintSnapshot snapshot = (ConstraintSnapshot) argument;
                    // Every controller receives the same snapshot value, in list order. An empty
                    // list does nothing.
                    for (androidx.work.impl.constraints.controllers.a_2 controller : (List<androidx.work.impl.constraints.controllers.a_2>) controllers) {
                        controller.a(snapshot.value);
                    }
                    return;
                }
        }
    }
}
