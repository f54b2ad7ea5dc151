/*
 * Shows composable destinations and records which back stack entries are mid-transition in the
 * state's transitions-in-progress set. navigate pushes entries and sets inProgress to false,
 * popBackStack pops with a transition and sets it to true, and markTransitionComplete is meant to
 * be called when an entry's animation ends.
 */
package androidx.navigation.compose

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.s0_2
import androidx.lifecycle.Lifecycle
import errors.Errors
import kotlin.collections.c1
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavOptions
import navigation.Navigator
import navigation.NavigatorName

@NavigatorName("composable")
class ComposeNavigator : Navigator() {
    @JvmField
    val inProgress: ParcelableSnapshotMutableState = androidx.compose.runtime.n_2.K(false, s0_2.h)

    override fun createDestination(): NavDestination {
        return h_2(this, c_2.a)
    }

    override fun navigate(entries: List<*>, navOptions: NavOptions?) {
        // Each pass reads the state again, so the entry pushed on the previous pass becomes the
        // last entry on the next one.
        for (entry in entries as List<NavBackStackEntry>) {
            val state = getState()
            val backStack = state.backStack
            val transitions = state.mutableTransitionsInProgress
            // Entries that are both transitioning and already on the back stack are skipped.
            if ((transitions.value as Iterable<*>).any { it === entry } &&
                (backStack.c.value as Iterable<*>).any { it === entry }
            ) {
                // Skipping here means no push happens and the transitions set is not touched for
                // that entry.
                continue
            }
            val lastEntry = (backStack.c.value as List<*>).lastOrNull() as NavBackStackEntry?
            if (lastEntry != null) {
                // The previous top entry is passed, together with the current transitions set, to
                // c1.g before the new entry is handled.
                transitions.k(null, c1.g(transitions.value as Set<*>, lastEntry))
            }
            transitions.k(null, c1.g(transitions.value as Set<*>, entry))
            // The push comes only after both transition updates.
            state.push(entry)
        }
        // The flag is set once after the whole list is handled, even when every entry was skipped.
        this.inProgress.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        getState().popWithTransition(popUpTo, savedState)
        this.inProgress.value = true
    }

    fun markTransitionComplete(entry: NavBackStackEntry) {
        val state = getState()
        val transitions = state.mutableTransitionsInProgress
        transitions.k(null, c1.g(transitions.value as Set<*>, entry))
        val backStackController = state.owner.backStackController
        // The transitions set is updated before this check, so that update also happens for an
        // entry that is not in the back queue.
        if (backStackController.backQueue.contains(entry)) {
            val lifecycle = entry.lifecycleHolder
            // The entry's lifecycle is capped at STARTED and not raised further.
            lifecycle.maxLifecycle = Lifecycle.State.STARTED
            lifecycle.updateState()
            return
        }
        Errors.throwIllegalState("Cannot transition entry that is not in the back stack")
    }
}
