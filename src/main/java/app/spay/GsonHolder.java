/*
 * Holds one Gson instance with default settings, shared through static access.
 */
package app.spay;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonHolder {
   public static final Gson gson = (new GsonBuilder()).create();
}
