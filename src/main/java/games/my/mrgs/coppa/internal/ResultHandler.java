/*
 * Carries COPPA dialog outcomes to registered listeners through an Android ResultReceiver. The
 * static senders pack either an error or a result reason into a Bundle and send it.
 * onReceiveResult runs on the main thread, unpacks the Bundle and calls every listener in the
 * shared list.
 */
package games.my.mrgs.coppa.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;

import java.util.ArrayList;

import coppa.ShowResultImpl;

public class ResultHandler extends ResultReceiver {

    /**
     * Holds the same list object the constructor received, so listeners its owner adds or removes
     * later are seen on the next delivery.
     */
    public final ArrayList listeners;

    public static void sendError(ResultReceiver receiver, MRGSError error) {
        if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("error", error);
            receiver.send(0, bundle);
        }
    }

    public static void sendResult(ResultReceiver receiver, MRGSCOPPAShowResult.Reason r) {
        if (receiver != null) {
            Bundle bundle = new Bundle();
            // The reason travels as its ordinal and onReceiveResult turns it back with
            // Reason.values(), so both sides must use the same enum order.
            bundle.putInt("result", r.ordinal());
            receiver.send(-1, bundle);
        }
    }

    public ResultHandler(ArrayList list) {
        super(new Handler(Looper.getMainLooper()));
        this.listeners = list;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        if (bundle == null) {
            Log.e("COPPA", "onReceiveResult data is null");
            return;
        }
        ArrayList currentListeners = this.listeners;
        // The "error" key wins whenever it is present; the result code argument is never
        // consulted.
        if (bundle.containsKey("error")) {
            MRGSError error = (MRGSError) bundle.getParcelable("error");
            Log.d("MRGSCOPPA", "NotifyError " + error);
            for (MRGSCOPPA.OnShowResultListener listener : (ArrayList<MRGSCOPPA.OnShowResultListener>) currentListeners) {
                listener.onShowFailed(error);
            }
            return;
        }
        // A Bundle without "result" falls back to UNKNOWN; sendResult(USER_OVERAGED) arrives as
        // that constant's ordinal and maps straight back to it.
        int ordinal = bundle.getInt("result", MRGSCOPPAShowResult.Reason.UNKNOWN.ordinal());
        MRGSCOPPAShowResult.Reason reason = MRGSCOPPAShowResult.Reason.values()[ordinal];
        Log.d("MRGSCOPPA", "NotifyResult " + reason.description);
        for (MRGSCOPPA.OnShowResultListener listener : (ArrayList<MRGSCOPPA.OnShowResultListener>) currentListeners) {
            listener.onShowFinished(new ShowResultImpl(reason));
        }
    }
}
