/*
 * Each call creates a new PrivacySheetView for the given context and sets a click listener built
 * from ClickListenerLambda with argument 3.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.content.Context
import android.view.View
import lambdas.ClickListenerLambda

private class CreateInfoIconView(

    private val context: Context

) : () -> View {

    override fun invoke(): View {
        return PrivacySheetView(context).apply {
            setOnClickListener(ClickListenerLambda(3))
        }
    }
}
