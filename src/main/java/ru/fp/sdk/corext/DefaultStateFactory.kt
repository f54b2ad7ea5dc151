/*
 * Creates a new ControllerImpl on every invoke call.
 */
package ru.fp.sdk.corext

object DefaultStateFactory : Function0<ControllerImpl> {
    override fun invoke(): ControllerImpl = ControllerImpl()
}
