/*
 * Bundles an event header, an events list, Metadata extras and a batch id string into one value
 * whose final fields are set only in the constructor. No field is checked for null here.
 */
package datatransport.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
  public static final int DEFAULT_VALUE;
  public final EventHeader header;
  public final List events;
  public final Metadata extras;
  public final String batchId;

  static {
    DEFAULT_VALUE = 0;
    Collections.unmodifiableList(new ArrayList<>());
  }

  public EventBatch(EventHeader header, List events, Metadata extras, String batchId) {
    this.header = header;
    this.events = events;
    this.extras = extras;
    this.batchId = batchId;
  }
}
