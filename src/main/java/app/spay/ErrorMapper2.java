/*
 * Maps a value of any type to an ErrorEntity through one method.
 */
package app.spay;

import spay.sdk.domain.model.response.ErrorEntity;

public interface ErrorMapper2 {
   ErrorEntity map(Object value);
}
