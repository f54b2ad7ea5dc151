/*
 * Holds one of two actions on an EntryPointActivity, chosen by kind: kind 0 reads the Config
 * passed in the launching intent, and any other kind finishes the activity with a success result.
 */
package ru.evtatia.sdk.two_fa;

import android.app.Activity;
import android.os.Parcelable;

import fingerprint.collect.PipelineFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntryPointActivityAction implements Function0 {
    public final int kind;
    public final EntryPointActivity activity;

    public EntryPointActivityAction(EntryPointActivity entryPointActivity, int i) {
        this.kind = i;
        this.activity = entryPointActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // The extra under key "config" is required; a missing one is reported through
                // throwIllegalArgument with the message shown, and null is returned if that call
                // returns.
                Parcelable parcelableExtra = activity.getIntent().getParcelableExtra("config");
                Config config;
                if (parcelableExtra != null) {
                    // A non-null extra of some other Parcelable type fails this cast with
                    // ClassCastException.
                    config = (Config) parcelableExtra;
                } else {
                    PipelineFunctions.throwIllegalArgument("Required value was null.");
                    config = null;
                }
                return config;
            default:
                // -1 is Activity.RESULT_OK, and it is set before finish so the launching caller
                // receives it.
                activity.setResult(-1);
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
