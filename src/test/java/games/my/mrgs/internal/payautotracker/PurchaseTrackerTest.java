package games.my.mrgs.internal.payautotracker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.android.billingclient.api.Purchase;
import com.sun.net.httpserver.HttpServer;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.payautotracker.google.UnsentReceipt;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 13: init makes the automatic purchase tracker over Google Play billing (assets/MRGService.xml turns it
 * on). With no store here the billing client is never connected: a purchase that the test itself reports
 * through the billing adapter's handler is stored as an unsent receipt, the store gives no products for it,
 * so it is not validated (nothing goes to the server) and stays stored for a later run.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTrackerTest {
    @Test
    public void reportedPurchaseStaysUnsentWithoutTheStore() throws Exception {
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            MRGServiceImpl.setAppContext(app);
            MRGServiceImpl service = (MRGServiceImpl) MRGService.getInstance();
            service.setHost("http://localhost:" + server.getAddress().getPort() + "/");
            MRGService.service(app, "100", "secret");
            InAppPurchaseTracker tracker = service.purchaseTracker;
            assertNotNull(tracker);

            Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"gold\",\"purchaseToken\":\"tok\"}", "sig");
            tracker.billing.purchaseHandler.onReceiptsUpdated(List.of(new UnsentReceipt(purchase, ProductType.INAPP)));
            File stored = new File(tracker.storage.directory, "unsent/" + new UnsentReceipt(purchase, ProductType.INAPP).getFileName());
            await(stored::exists);
            await(() -> { synchronized (tracker.inFlight) { return tracker.inFlight.isEmpty(); } });
            assertTrue(stored.exists());
            assertFalse(requests.toString(), requests.toString().contains("/payments/"));
        } finally {
            server.stop(0);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) Thread.sleep(100);
        assertTrue(condition.getAsBoolean());
    }
}
