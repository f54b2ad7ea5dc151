/*
 * Pairs a long count with a LogEventDropped$Reason; both final fields are set only by the
 * constructor.
 */
package datatransport.events;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

public final class DroppedEvents {
  public final long count;
  public final LogEventDropped$Reason reason;

  public DroppedEvents(long count, LogEventDropped$Reason reason) {
    this.count = count;
    this.reason = reason;
  }
}
