/*
 * No-argument function that launches a QueueLogger coroutine for the given AppHolder in that
 * holder's scope.
 */
package ru.fp.sdk.corext

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LaunchScopeLambda(private val scope: AppHolder) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        scope.scope.launch(QueueLogger(scope, null))
    }
}
