/*
 * Asks Google Play services SafetyNet whether Verify Apps is enabled and stores the answer in a
 * VerifyResultHolder. run first clears the holder's result to null and then starts
 * isVerifyAppsEnabled. Failures go to a PipelineFunctions listener, and completion is delivered on
 * ExecutorHolder's shared single thread through a CallbackDispatcher.
 */
package fingerprint.collect;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;

import dispatch.CallbackDispatcher;

public final class SafetyNetVerifier extends Task2 {
    public final VerifyResultHolder callback;

    public SafetyNetVerifier(VerifyResultHolder verifyResultHolder) {
        this.callback = verifyResultHolder;
    }

    @Override
    public final void run() {
        this.callback.setResult((Integer) null);
        Task<SafetyNetApi.VerifyAppsUserResponse> task =
                SafetyNet.getClient(this.callback.context).isVerifyAppsEnabled();

        task.addOnFailureListener(new PipelineFunctions(this));

        task.addOnCompleteListener(ExecutorHolder.executor, new CallbackDispatcher(this, 7));
    }

    /**
     * Only a successful task with a non-null response stores 1 for enabled or 0 for disabled;
     * otherwise the result keeps the null set in run.
     */
    public final void onVerifyComplete(final Task<SafetyNetApi.VerifyAppsUserResponse> resultTask) {
        if (resultTask.isSuccessful() && resultTask.getResult() != null) {
            SafetyNetApi.VerifyAppsUserResponse response = resultTask.getResult();
            boolean enabled = response.isVerifyAppsEnabled();
            Integer result = enabled ? 1 : 0;
            this.callback.setResult(result);
        }
    }
}
