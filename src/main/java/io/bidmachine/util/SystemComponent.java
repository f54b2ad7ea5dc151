package io.bidmachine.util;

/**
 * The system component (browser, store, calendar ...) that a click opened; a Result2 may carry one.
 */
public class SystemComponent {
}
