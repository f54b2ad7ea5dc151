/*
 * Adapts a single result callback to the two-method listener: a finished show passes the result
 * with a null error, and a failure passes a null result with the error.
 */
package coppa;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;

public final class CallbackAdapter implements MRGSCOPPA.OnShowResultListener {
    public final MRGSCOPPA.OnShowResultCallback callback;

    public CallbackAdapter(MRGSCOPPA.OnShowResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShowFinished(MRGSCOPPAShowResult result) {
        callback.onShowResult(result, null);
    }

    @Override
    public void onShowFailed(MRGSError error) {
        callback.onShowResult(null, error);
    }
}
