/*
 * Registers a navigator under the name "navigation" that builds both its destinations and its
 * graphs as f_2 instances of this navigator.
 */
package androidx.navigation.compose

import navigation.GraphNavigator
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavigatorName
import navigation.NavigatorProvider

@NavigatorName("navigation")
class NavGraphNavigator : GraphNavigator {

    /**
     * The provider is passed to GraphNavigator unchanged.
     */
    constructor(navigatorProvider: NavigatorProvider) : super(navigatorProvider)

    override fun createDestination(): NavDestination {
        return f_2(this)
    }

    override fun createGraph(): NavGraph {
        return f_2(this)
    }
}
