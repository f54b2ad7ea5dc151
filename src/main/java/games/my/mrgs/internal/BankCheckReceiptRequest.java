/*
 * Builds a "BankCheckReceipt" request for an Android purchase that is flagged to be sent at once,
 * secure and statistics-only. setTransactionIdentifier then writes one transaction id into params,
 * body and the nested product map.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;

import requests.BaseRequest;

import java.util.AbstractMap;

public final class BankCheckReceiptRequest extends BaseRequest {
  public final MRGSMap product;

  public BankCheckReceiptRequest() {
    super();
    // The product map is created before it is put into body, so later puts through this.product
    // land in the body's "product" entry.
    this.product = new MRGSMap();
    ((MRGSMap) this.params).put("action", "BankCheckReceipt");
    ((MRGSMap) body).put("product", this.product);
    ((MRGSMap) body).put("platform", "Android");
    ((MRGSMap) body).put("stat_only", 1);
    final AbstractMap options = (MRGSMap) this.flags;
    final Boolean enabled = Boolean.TRUE;
    options.put("SEND_NOW", enabled);
    ((MRGSMap) this.flags).put("SECURE", enabled);
    ((MRGSMap) this.flags).put("PAYMENT_STAT_ONLY", enabled);
  }

  public final void setTransactionIdentifier(final String s) {
    ((MRGSMap) params).put("sq", s);
    ((MRGSMap) body).put("transactionIdentifier", s);
    this.product.put("productIdentifier", s);
  }
}
