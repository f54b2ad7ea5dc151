/*
 * Fixed log text for a permission task that was mixed with other tasks.
 */
package io.bidmachine.rendering.internal.event

private object PermissionTaskErrorMessage : () -> String {
    override fun invoke() =
        "RequestPermission task must not be executed with other tasks! Check integration!"
}
