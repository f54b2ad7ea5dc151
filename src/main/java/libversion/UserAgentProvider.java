/*
 * Supplies a user-agent string for a given Android Context.
 */
package libversion;

import android.content.Context;

public interface UserAgentProvider {
    String getUserAgent(Context context);
}
