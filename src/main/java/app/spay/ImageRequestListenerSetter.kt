/*
 * Builder callback that assigns the stored listener to the builder's e field.
 */
package app.spay

import coil.request.h_2
import coil.request.i

internal class ImageRequestListenerSetter(private val listener: i) : Function1<h_2, Unit> {
    override fun invoke(builder: h_2) {
        builder.e = listener
    }
}
