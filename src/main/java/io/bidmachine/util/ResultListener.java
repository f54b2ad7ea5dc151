/*
 * Callback that receives a Result2 outcome.
 */
package io.bidmachine.util;

public interface ResultListener {

    void onResult(Result2 result);
}
