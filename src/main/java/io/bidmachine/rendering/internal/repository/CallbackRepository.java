/*
 * Concrete repository holding the one ErrorMessage that BaseRepository.deliverResult reports
 * whenever it is handed a null result.
 */
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.RenderingCallback;
import io.bidmachine.rendering.internal.ComponentContext;
import io.bidmachine.util.ErrorMessage;

import kotlinx.coroutines.a0_2;

public final class CallbackRepository extends BaseRepository {
  public final ErrorMessage callback;

  public CallbackRepository(RenderingCallback host, ErrorMessage callback, a0_2 scope, ComponentContext source) {
    super(host, scope, source);
    this.callback = callback;
  }
}
