package ru.evtatia.sdk.auth.router

/**
 * A screen of the sign-in flow as the router navigates to it: [isAddedToBackStack] tells whether
 * it stays on the back stack when the next screen opens.
 */
interface Route {
    val isAddedToBackStack: Boolean
}

/** The same route type under the name that the other half of the routes implement. */
typealias Route2 = Route
