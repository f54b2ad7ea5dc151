/*
 * Abstract SessionTrackerBase subtype that adds no members of its own.
 */
package app.base;

import app.session.SessionTrackerBase;

public abstract class AbstractSessionTracker extends SessionTrackerBase {
}
