package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.rendering.utils.LinkUtils;
import io.bidmachine.util.ResultListener;

/**
 * Opens the store links of inline installs (market scheme) in the store.
 */
public final class BmLinkProcessor implements DeepLinkProcessor {

    @Override
    public boolean canProcess(Uri uri) {
        return "market".equals(uri.getScheme());
    }

    @Override
    public void process(Context context, Uri uri, ResultListener callback) {
        LinkUtils.openUri(context, uri, callback);
    }
}
