/*
 * Round-trips an UnsentReceipt through its JSON form. A SUBS receipt is written and read back with
 * the same product type, token and signature, and its file name is compared with a fixed hex
 * digest. Changing product_type to an unknown value must make the JSON constructor throw
 * IllegalStateException.
 */
package games.my.mrgs.internal.payautotracker.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.android.billingclient.api.Purchase;
import games.my.mrgs.internal.payautotracker.ProductType;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stored unsent receipt (purchase tracking, job 13) reads back as it was written. */
@RunWith(RobolectricTestRunner.class)
public class UnsentReceiptTest {
    @Test
    public void storedReceiptReadsBackAndUnknownTypeIsRefused() throws Exception {
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"purchaseToken\":\"tok\"}", "sig");
        UnsentReceipt stored = new UnsentReceipt(purchase, ProductType.SUBS);
        JSONObject json = stored.toJson();
        // The product type is stored in lowercase, as "subs".
        assertEquals("subs", json.getString("product_type"));

        UnsentReceipt read = new UnsentReceipt(json);
        assertEquals(ProductType.SUBS, read.getProductType());
        assertEquals("tok", read.getPurchaseToken());
        assertEquals("sig", read.getPurchase().getSignature());
        // the file name is the SHA-256 of the token in hex
        assertEquals("1a7674eb4ee78df7e1ac439a93c3fa8e3c945784d4dec9fd8e3011738b2f1d62", read.getFileName());

        // put overwrites the key in the same JSONObject, so the type is the only difference from
        // the valid input read above.
        json.put("product_type", "lease");
        assertThrows(IllegalStateException.class, () -> new UnsentReceipt(json));
    }
}
