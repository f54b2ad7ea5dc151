/*
 * Serves two roles around one stored Context. As an open-helper factory, it builds a framework
 * helper for a named database. As m54, it opens link annotations by starting an activity through a
 * wrapper that logs each launch and skips a null intent.
 */
package androidx.work.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.foundation.lazy.layout.d0_2;

import com.safedk.android.utils.Logger;

import config.ServerCheckResult;
import dbhelper.OpenHelper;
import dbhelper.OpenHelperFactory;
import fingerprint.collect.MRGServiceImpl;

import ru.evtatia.sdk.kassa.payments.threeDS.WebViewActivity;

import ui.ButtonComposables;

import yads.m54;

public final class m_2 implements OpenHelperFactory, m54 {
    public final Context c;

    public m_2(Context context) {
        this.c = context;
    }

    @Override
    public OpenHelper create(ServerCheckResult configuration) {
        Context context = this.c;
        context.getClass();
        String str = (String) configuration.databaseName;
        d0_2 options = (d0_2) configuration.options;
        options.getClass();
        if (str == null || str.length() == 0) {
            MRGServiceImpl.throwIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new androidx.sqlite.db.framework.f_2(context, str, options, true, true);
    }

    // Opens URL link annotations through an activity intent.
    public void b(androidx.compose.ui.text.o_2 annotation) {
        androidx.compose.ui.text.o_2 span = annotation;
        span.getClass();
        // Only n_2 annotations supply a URL here; any other annotation type is ignored without
        // error.
        androidx.compose.ui.text.n_2 urlSpan = span instanceof androidx.compose.ui.text.n_2 ? (androidx.compose.ui.text.n_2) span : null;
        if (urlSpan != null) {
            int requestCode = WebViewActivity.j;
            String url = urlSpan.a;
            Context context = this.c;
            // setFlags replaces any flags the intent already had with this single value before the
            // launch.
            safedk_Context_startActivity_0c4df6808b5c0cfc92f23c850e40a674(context, ButtonComposables.createIntent(context, url, null).setFlags(268435456), null);
        }
    }

    /**
     * Writes a debug log line, then starts the activity with the given bundle; a null intent
     * returns silently instead of throwing.
     */
    public static void safedk_Context_startActivity_0c4df6808b5c0cfc92f23c850e40a674(Context context, Intent intent, Bundle bundle) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent, bundle);
    }
}
