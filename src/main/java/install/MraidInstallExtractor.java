package install;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.lazy.layout.d0_2;

import io.bidmachine.rendering.internal.deeplinkprocessor.BmLinkProcessor;
import io.bidmachine.rendering.utils.LinkUtils;
import io.bidmachine.util.MainThread;
import io.bidmachine.util.Result2;
import io.bidmachine.util.ResultListener;
import io.bidmachine.util.network.ResponseListener;

import java.util.List;
import java.util.Map;

/**
 * Takes the install link out of an inline-install page's response (the app link that its redirects
 * end at) and opens it: through the processor when it can take it, else in the app that handles it.
 */
public final class MraidInstallExtractor implements ResponseListener {

    public BmLinkProcessor processor;
    public ResultListener listener;
    public Context context;

    @Override
    public void onResponse(d0_2 response) {
        List<?> locations = response == null || response.f == null ? null : (List<?>) ((Map<?, ?>) response.f).get("Location");
        if (locations == null || locations.isEmpty()) {
            MainThread.postResult(Result2.FAILURE, listener);
            return;
        }
        Uri installUri = Uri.parse((String) locations.get(0));
        if (processor.canProcess(installUri)) {
            processor.process(context, installUri, listener);
        } else {
            LinkUtils.openUri(context, installUri, listener);
        }
    }
}
