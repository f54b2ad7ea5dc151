/*
 * Pairs a one-argument result callback with a no-argument cancel callback.
 */
package app.spay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CallbackProvider {
    Function1 onResult();

    Function0 onCancel();
}
