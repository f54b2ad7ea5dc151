package games.my.mrgs.internal.payautotracker.google;

import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;

import app.dispatch3.y7_2;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.bus.data.PaymentSource;
import games.my.mrgs.internal.payautotracker.ReceiptsUpdateListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.k0_2;
import kotlinx.coroutines.u1;

/**
 * Owns the BillingClient connection, and checks purchases each time setup finishes with code 0.
 */
public final class GoogleBillingAdapter implements BillingClientStateListener {
    public u1 connectionJob;
    public ReceiptsUpdateListener purchaseHandler;
    public final ni.d_2 scope;
    public final kotlinx.coroutines.sync.a_2 mutex;
    public final PaymentSource source;
    public final PurchaseLifecycleTracker lifecycleTracker;
    public final AtomicBoolean started;
    public final BillingClient billingClient;

    public GoogleBillingAdapter(Context context, ni.d_2 scope) {
        this.scope = scope;
        mutex = new kotlinx.coroutines.sync.a_2();
        source = PaymentSource.GOOGLE;
        lifecycleTracker = new PurchaseLifecycleTracker();
        // true means not yet started. start() flips it to false with compareAndSet, so only one
        // call ever connects, even when calls race.
        started = new AtomicBoolean(true);
        // Pending one-time purchases are allowed. Automatic service reconnection is enabled, so
        // onBillingServiceDisconnected only logs.
        billingClient = BillingClient.newBuilder(context)
                .setListener(new y7_2(this, 7))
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
        pi.d_2 dispatcher = k0_2.a;
        GoogleBillingAdapter$checkPurchases$1 block = new GoogleBillingAdapter$checkPurchases$1(this, null);
        // Launches and returns at once. The job handle is not kept, so callers cannot wait for or
        // cancel the check.
        b0_2.B(scope, dispatcher, null, block, 2);
    }

    public final Object queryProducts(List productIds, mf.a_2 continuation) {
        pi.d_2 dispatcher = k0_2.a;
        return b0_2.N(pi.c_2.f, new GoogleBillingAdapter$queryProducts$4(productIds, this, null), continuation);
    }

    public final void start() {
        if (started.compareAndSet(true, false)) {
            MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#start");

            // The setup result arrives later in onBillingSetupFinished. The job launched next
            // starts without waiting for it.
            billingClient.startConnection(this);
            pi.d_2 dispatcher = k0_2.a;
            GoogleBillingAdapter$start$1 block = new GoogleBillingAdapter$start$1(this, null);
            connectionJob = b0_2.B(scope, dispatcher, null, block, 2);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#onBillingServiceDisconnected");
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#onBillingSetupFinished: " + billingResult);

        // Only code 0 triggers a purchase check; any other result is just logged.
        if (billingResult.getResponseCode() == 0) {
            checkPurchases();
        }
    }
}
