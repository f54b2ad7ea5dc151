/*
 * Declares suspending redirect and finish steps for a RedirectActivity, each taking a
 * continuation.
 */
package app.spay;

import spay.sdk.RedirectActivity;

public interface RedirectHandler {
   Object redirect(RedirectActivity activity, RedirectData data, mf.a_2 continuation);

   Object finish(mf.a_2 continuation, RedirectActivity activity);
}
