/*
 * Abstract integration hint whose subclasses must implement hooks that record initialization and
 * the push token being sent.
 */
package games.my.mrgs.notifications.internal;

import app.integration.IntegrationHint;

public abstract class BaseNotificationDiagnostics extends IntegrationHint {
    public abstract void markInitialized();

    public abstract void markPushTokenSent();
}
