/*
 * Extends ShowCallback with a completion callback that receives an ErrorMessage.
 */
package io.bidmachine.rendering;

import io.bidmachine.util.ErrorMessage;
import io.bidmachine.util.ShowCallback;

public interface RenderingCallback extends ShowCallback {

    void onComplete(ErrorMessage error);
}
