/*
 * Toggle state that asks for the helper screen in a given mode.
 */
package npi.spay

data class ShowHelperScreen(val helperScreenMode: HelperScreenMode): BaseToggleState()
