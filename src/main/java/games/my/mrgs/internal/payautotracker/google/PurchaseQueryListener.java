/*
 * Bridges Play Billing and Task callbacks into a suspended coroutine by resuming its continuation.
 * A subscription purchase query yields a list of UnsentReceipt tagged SUBS; a completed Task is
 * handed over as the resume value itself.
 */
package games.my.mrgs.internal.payautotracker.google;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.payautotracker.ProductType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;

public final class PurchaseQueryListener implements PurchasesResponseListener, OnCompleteListener {
    public final CancellableContinuation continuation;

    public PurchaseQueryListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task task) {
        Result.Companion resultCompanion = Result.Companion;
        continuation.resumeWith(task);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#queryPurchases [SUBS]: " + billingResult + ", purchases: "
                + purchases.size() + "}");

        ArrayList<UnsentReceipt> unsentReceipts = new ArrayList<>();
        // A failing response code and an empty purchase list both give an empty list, so the
        // caller cannot tell them apart from the result.
        if (billingResult.getResponseCode() == 0 && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                unsentReceipts.add(new UnsentReceipt(purchase, ProductType.SUBS));
            }
        }

        // Skips a continuation already cancelled or resumed, since resuming a completed
        // continuation again throws IllegalStateException.
        if (continuation.isActive()) {
            Result.Companion resultCompanion = Result.Companion;
            continuation.resumeWith(unsentReceipts);
        }
    }
}
