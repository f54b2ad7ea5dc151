/*
 * Ignores the clicked View and sends BnplSectionType.ON_CLICK to host.controller(), cast to
 * PaymentConfig.
 */
package app.spay

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ViewClickHandler(val host: BnplBindingCollector) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        (host.controller() as PaymentConfig)
            .handle(BnplSectionType.ON_CLICK)
    }
}
