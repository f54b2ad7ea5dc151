/*
 * Runs ControllerDisableAction for the given owner inside the owner's coroutine scope.
 */
package ru.fp.sdk.corext

internal class LaunchAction(
    private val owner: AppHolder,
) : () -> Unit {
    override fun invoke() {
        owner.scope.launch {
            ControllerDisableAction(owner)()
        }
    }
}
