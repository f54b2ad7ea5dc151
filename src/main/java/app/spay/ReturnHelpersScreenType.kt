/*
 * ScreenType holding a HelpersScreenMode; two instances with equal modes are equal.
 */
package app.spay

internal data class ReturnHelpersScreenType(val helpersScreenMode: HelpersScreenMode) : ScreenType
