/*
 * Backs the navigator named "dialog". Its destinations are t_2 objects bound to this navigator.
 * navigate pushes each entry in list order, and popping also completes every entry that follows
 * the popped one in the current transitions list.
 */
package androidx.navigation.compose

import navigation.BackStackEntry
import navigation.Destination
import navigation.NavOptions
import navigation.Navigator
import navigation.NavigatorName

/**
 * Navigator registered under the name "dialog".
 */
@NavigatorName("dialog")
class u_2 : Navigator() {

    override fun createDestination(): Destination {
        val withStateRenderRuntime = e_2.a
        return t_2(this)
    }

    override fun popBackStack(entry: BackStackEntry, savedState: Boolean) {
        state().pop(entry, savedState)

        // If the entry is absent, indexOf returns -1, so every item in the list is completed.
        val index = (state().transitions.current.value as Iterable<*>).indexOf(entry)

        // Every entry after the popped one is marked as complete.
        (state().transitions.current.value as Iterable<*>).forEachIndexed { position, item ->
            if (position > index) {
                state().complete(item as BackStackEntry)
            }
        }
    }

    override fun navigate(entries: List<BackStackEntry>, navOptions: NavOptions?) {
        entries.forEach { entry ->
            state().push(entry)
        }
    }
}
