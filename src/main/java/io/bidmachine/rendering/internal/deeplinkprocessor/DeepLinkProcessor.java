/*
 * A contract for a handler that says whether it can take a Uri and then processes it with a
 * Context, reporting through a ResultListener.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.util.ResultListener;

public interface DeepLinkProcessor {

    public boolean canProcess(Uri uri);

    public void process(Context context, Uri uri, ResultListener callback);
}
