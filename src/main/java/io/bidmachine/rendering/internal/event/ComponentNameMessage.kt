/*
 * Lazily builds a log line naming a system component, as "component name - <component>".
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.util.SystemComponent

private class ComponentNameMessage constructor(val component: SystemComponent) : () -> String {
    override fun invoke() = "component name - $component"
}
