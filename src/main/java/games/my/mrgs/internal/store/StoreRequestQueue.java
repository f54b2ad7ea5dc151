/*
 * Keeps a single static list of requests shared across the process.
 */
package games.my.mrgs.internal.store;

import java.util.ArrayList;

public abstract class StoreRequestQueue {
   public static final ArrayList requests = new ArrayList();
}
