/*
 * Runs the callback through the app's execute and stores the returned value in the shared
 * reference.
 */
package app.spay

import kotlin.jvm.internal.Ref
import spay.sdk.SPaySdkApp

class ProductLoadLambda(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val app: SPaySdkApp,
    private val callback: Function1<Any?, Any?>
) {

    suspend operator fun invoke() {
        resultRef.element = app.execute(this.callback)
    }
}
