/*
 * Receives prewarm results from HsdpListenerStub, either as completion or as an error bundle.
 */
package app.util2;

import android.os.Bundle;

public interface PrewarmListener
{
    void onCompleted(Bundle bundle);

    void onError(Bundle bundle);
}
