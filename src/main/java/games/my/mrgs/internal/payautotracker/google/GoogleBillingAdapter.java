/*
 * Connects to Play Billing and launches a purchase check whenever purchases may have changed. The
 * constructor builds the client with pending one-time purchases and automatic reconnection, and
 * registers the lifecycle tracker on the Application; start then opens the connection and launches
 * the start body. A successful setup and each purchase update call checkPurchases. Every coroutine
 * body receives this adapter and runs in the given scope.
 */
package games.my.mrgs.internal.payautotracker.google;

import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.bus.data.PaymentSource;
import games.my.mrgs.internal.payautotracker.ReceiptsUpdateListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class GoogleBillingAdapter implements BillingClientStateListener {
    /**
     * Job of the start body launched by start; stays null until start runs.
     */
    public Job connectionJob;
    public ReceiptsUpdateListener purchaseHandler;
    public final CoroutineScope scope;
    public final Mutex mutex;
    public final PaymentSource source;
    public final PurchaseLifecycleTracker lifecycleTracker;
    public final AtomicBoolean started;
    public final BillingClient billingClient;

    public GoogleBillingAdapter(Context context, CoroutineScope scope) {
        this.scope = scope;
        mutex = MutexKt.Mutex(false);
        source = PaymentSource.GOOGLE;
        lifecycleTracker = new PurchaseLifecycleTracker();
        // True means not yet started: start flips it to false with compareAndSet, so only the
        // first call, even among concurrent callers, connects and launches the start body.
        started = new AtomicBoolean(true);
        // The update listener drops both the result and the purchase list and only schedules a
        // check, so the check body never receives them.
        billingClient = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> checkPurchases())
                .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder()
                                .enableOneTimeProducts()
                                .build()
                )
                .enableAutoServiceReconnection()
                .build();

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleTracker);
    }

    public final void checkPurchases() {
        // Returns at once; each call launches a new check body on the Default dispatcher, so
        // several can run at the same time.
        BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (s, c) -> CheckPurchasesBodyKt.checkPurchasesBody(this, c));
    }

    public final Object queryProducts(List productIds, kotlin.coroutines.Continuation<? super List<kotlin.Pair<UnsentReceipt, List<GoogleProduct>>>> continuation) {
        // Suspends the caller while the query body runs on the IO dispatcher, then returns each
        // receipt paired with its products.
        return BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> QueryProductsBodyKt.queryProductsBody(this, productIds, (kotlin.coroutines.Continuation) c), continuation);
    }

    public final void start() {
        if (started.compareAndSet(true, false)) {
            MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#start");

            billingClient.startConnection(this);
            connectionJob = BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (s, c) -> StartBodyKt.startBody(this, c));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#onBillingServiceDisconnected");
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#onBillingSetupFinished: " + billingResult);

        // Code 0 is BillingResponseCode.OK; on any other code this callback schedules no check.
        if (billingResult.getResponseCode() == 0) {
            checkPurchases();
        }
    }
}
