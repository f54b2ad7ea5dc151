/*
 * Builds a message about an ad response only when get is called, so the cost is paid only by
 * callers that need it. kind picks the message: 0 to 16 delegate to static helpers of
 * AdObjectImpl, AdRequest, AdResponse and AdResponseAdProcessCallback, 17 and 18 format "remove"
 * and "store" lines, and any other value a "receive" line.
 */
package io.bidmachine;

public final class LazyAdResponseMessage implements io.bidmachine.utils.lazy.b_2 {

    public final AdResponse response;
    public final int kind;

    public LazyAdResponseMessage(int kind, AdResponse response) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return AdObjectImpl.d(this.response);
            case 1:
                return AdRequest.k(this.response);
            case 2:
                return AdResponse.e(this.response);
            case 3:
                return AdResponse.f(this.response);
            case 4:
                return AdResponse.c(this.response);
            case 5:
                return AdResponse.g(this.response);
            case 6:
                return AdResponse.b(this.response);
            case 7:
                return AdResponse.d(this.response);
            case 8:
                return AdResponseAdProcessCallback.g(this.response);
            case 9:
                return AdResponseAdProcessCallback.j(this.response);
            case 10:
                return AdResponseAdProcessCallback.c(this.response);
            case 11:
                return AdResponseAdProcessCallback.a(this.response);
            case 12:
                return AdResponseAdProcessCallback.d(this.response);
            case 13:
                return AdResponseAdProcessCallback.l(this.response);
            case 14:
                return AdResponseAdProcessCallback.n(this.response);
            case 15:
                return AdResponseAdProcessCallback.e(this.response);
            case 16:
                return AdResponseAdProcessCallback.o(this.response);
            // AdResponseCache passes 17 when removing and 19, which falls to the default, when
            // handing out a response.
            case 17:
                return String.format("remove - %s", this.response);
            case 18:
                return String.format("store - %s", this.response);
            // String.format uses the response's toString, or "null" when the response is null.
            default:
                return String.format("receive - %s", this.response);
        }
    }
}
