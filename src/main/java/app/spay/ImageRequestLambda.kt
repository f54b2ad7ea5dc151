package app.spay

import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Stateless, so the single INSTANCE can be shared by every caller.
 */
internal class ImageRequestLambda : Lambda<Unit>(1), Function1<coil.request.h_2, Unit> {
   // leaves the image request unchanged
   override fun invoke(p1: coil.request.h_2): Unit {
      return Unit
   }
   
   companion object {
      @JvmField
      val INSTANCE: ImageRequestLambda = ImageRequestLambda()
   }
}
