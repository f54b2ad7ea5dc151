/*
 * A two-path callback: one method for a response object, one for an error.
 */
package coppa;

import games.my.mrgs.MRGSError;

public interface ResultCallback {
    void onSuccess(Object responseObject);

    void onError(MRGSError mrgsError);
}
