/*
 * Holder of one final SmsOtpFragment reference.
 */
package app.spay;

public final class ResultHolder {
   public final SmsOtpFragment fragment;

   public ResultHolder(SmsOtpFragment fragment) {
      this.fragment = fragment;
   }
}
