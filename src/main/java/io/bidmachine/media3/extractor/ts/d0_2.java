package io.bidmachine.media3.extractor.ts;

import android.net.Uri;

import io.bidmachine.util.MainThread;
import io.bidmachine.util.Result2;
import io.bidmachine.util.ResultListener;

/**
 * Shrinker-merged callbacks picked by kind. Kind 3 (the ad SDK's deep links): hands the result of
 * opening a click's fallback link on to the click's listener on the main thread.
 */
public final class d0_2 implements ResultListener {

    public final int kind;
    public final Uri uri;
    public final ResultListener callback;

    public d0_2(int kind, Uri uri, ResultListener callback) {
        this.kind = kind;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void onResult(Result2 result) {
        MainThread.postResult(result, callback);
    }
}
