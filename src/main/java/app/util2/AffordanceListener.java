/*
 * Callbacks for an affordance's lifecycle: started, shown, dismissed, error, ended, and deep-link
 * started.
 */
package app.util2;

import android.os.Bundle;

public interface AffordanceListener
{
    void onAffordanceStarted();

    void onError(Bundle bundle);

    void onShown(Bundle bundle);

    void onDismissed(Bundle bundle);

    void onAffordanceEnded();

    void onDeepLinkStarted();
}
