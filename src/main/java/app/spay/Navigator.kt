package app.spay

/**
 * The screens' navigator: they hand their outcomes to it, and it moves the payment sheet's screen
 * state (ViewStateStore), which the sheet shows.
 */
class Navigator(val store: ViewStateStore) : PaymentMarker2, OutcomeSink
