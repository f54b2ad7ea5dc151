/*
 * Holds a column string and an events list in public final fields, assigned once by the
 * constructor and never reassigned.
 */
package datatransport.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BatchInfo {
  public static final int DEFAULT_VALUE;
  public final String column;
  public final List events;

  static {
    DEFAULT_VALUE = 0;
    Collections.unmodifiableList(new ArrayList<>());
  }

  public BatchInfo(String column, List events) {
    this.column = column;
    this.events = events;
  }
}
