/*
 * Tracks an ad's lifecycle as separate atomic flags and notifies listeners of transitions.
 * Transition methods use compareAndSet, so only the call that actually flips a flag dispatches the
 * matching AdEvent and returns true; repeats return false without an event. Listeners live in an
 * insertion-ordered set guarded by its own monitor, seeded with a logging listener. They are
 * called synchronously on the dispatching thread while that lock is held. destroy sets destroyed,
 * clears every other flag, announces Destroyed and then drops all listeners.
 */
package io.bidmachine.rendering.internal.state;

import androidx.compose.foundation.text.m_2;

import io.bidmachine.util.LogTag;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdStateMachine {
    public final LogTag logger;
    public final AtomicBoolean loaded;
    public final AtomicBoolean loadingStarted;
    public final AtomicBoolean showInitiated;
    public final AtomicBoolean committed;
    public final AtomicBoolean destroyed;
    public final AtomicBoolean loadCompleted;
    public final AtomicBoolean expanded;
    public final AtomicBoolean shown;
    public final AtomicBoolean clicked;
    public final AtomicBoolean finished;
    public final AtomicBoolean expired;
    public final AtomicBoolean appeared;
    public final AtomicBoolean collapsed;
    public final AtomicBoolean viewabilityShown;
    public final AtomicBoolean failedToShow;
    public final LinkedHashSet listeners;

    /**
     * The prefix only shapes the log tag text. The logging listener goes in first, so insertion
     * order lets it see each event before any listener added later.
     */
    public AdStateMachine(String prefix) {
        this.logger = new LogTag(m_2.p("AdStateImpl (", prefix, ')'));
        this.loaded = new AtomicBoolean(false);
        this.loadingStarted = new AtomicBoolean(false);
        this.showInitiated = new AtomicBoolean(false);
        this.committed = new AtomicBoolean(false);
        this.destroyed = new AtomicBoolean(false);
        this.loadCompleted = new AtomicBoolean(false);
        this.expanded = new AtomicBoolean(false);
        this.shown = new AtomicBoolean(false);
        this.clicked = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.expired = new AtomicBoolean(false);
        this.appeared = new AtomicBoolean(false);
        this.collapsed = new AtomicBoolean(false);
        this.viewabilityShown = new AtomicBoolean(false);
        this.failedToShow = new AtomicBoolean(false);
        this.listeners = new LinkedHashSet();
        AdEventListener loggingListener = new LoggingEventListener(this);
        if (!this.destroyed.get()) {
            synchronized (this.listeners) {
                this.listeners.add(loggingListener);
            }
        }
    }

    /**
     * Listeners run under the set's lock, so a slow listener stalls every other dispatch. A
     * listener that adds or removes listeners from inside onEvent makes this iterator throw
     * ConcurrentModificationException.
     */
    public final void dispatchEvent(AdEvent event) {
        synchronized (this.listeners) {
            final Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ((AdEventListener) iterator.next()).onEvent(this, event);
            }
        }

    }

    /**
     * Returns false while a load is in progress. completeLoad clears loadingStarted, so another
     * load can start after each completion.
     */
    public final boolean tryStartLoading() {
        boolean success = this.loadingStarted.compareAndSet(false, true);
        if (success) {
            this.dispatchEvent(AdEvent.LoadingStarted);
        }

        return success;
    }

    /**
     * loaded and loadingStarted are updated even when no event is sent. Example:
     * completeLoad(true) then completeLoad(false) leaves loaded false, yet only Loaded is
     * dispatched and the second call returns false. After destroy no load event is sent, because
     * destroyed stays true.
     */
    public final boolean completeLoad(boolean success) {
        this.loadingStarted.set(false);
        this.loaded.set(success);
        boolean canComplete = this.loadCompleted.compareAndSet(false, true) && !this.destroyed.get();
        if (canComplete) {
            this.dispatchEvent(success ? AdEvent.Loaded : AdEvent.FailedToLoad);
        }

        return canComplete;
    }

    /**
     * Fires only on a real change. Example: with appeared false, setAppeared(true) succeeds and
     * sends Appeared. A second setAppeared(true) fails because the flag is no longer false, and
     * setAppeared(false) then sends Disappeared.
     */
    public final boolean setAppeared(boolean isVisible) {
        boolean changed = this.appeared.compareAndSet(!isVisible, isVisible);
        if (changed) {
            this.dispatchEvent(isVisible ? AdEvent.Appeared : AdEvent.Disappeared);
        }

        return changed;
    }

    /**
     * A destroyed machine never reports loaded, whatever the loaded flag says.
     */
    public final boolean isLoaded() {
        return this.loaded.get() && !this.destroyed.get();
    }

    /**
     * Listeners are cleared only after Destroyed is dispatched, so every registered listener
     * receives it. Later transitions can still flip flags, but their events reach no listener.
     */
    public final void destroy() {
        this.destroyed.set(true);
        this.loaded.set(false);
        this.loadingStarted.set(false);
        this.showInitiated.set(false);
        this.committed.set(false);
        this.loadCompleted.set(false);
        this.expanded.set(false);
        this.shown.set(false);
        this.clicked.set(false);
        this.finished.set(false);
        this.expired.set(false);
        this.appeared.set(false);
        this.collapsed.set(false);
        this.viewabilityShown.set(false);
        this.failedToShow.set(false);
        this.dispatchEvent(AdEvent.Destroyed);
        synchronized (this.listeners) {
            this.listeners.clear();
        }

    }

    /**
     * CommitVisible fires at most once until destroy resets the flag.
     */
    public final boolean commitVisible() {
        boolean committed = this.committed.compareAndSet(false, true);
        if (committed) {
            this.dispatchEvent(AdEvent.CommitVisible);
        }

        return committed;
    }

    /**
     * Shown fires at most once until destroy resets the flag.
     */
    public final boolean markShown() {
        boolean shown = this.shown.compareAndSet(false, true);
        if (shown) {
            this.dispatchEvent(AdEvent.Shown);
        }

        return shown;
    }
}
