/*
 * Final SessionTrackerBase subclass that adds no members and cannot be subclassed.
 */
package app.base;

import app.session.SessionTrackerBase;

public final class SessionTracker extends SessionTrackerBase {
}
