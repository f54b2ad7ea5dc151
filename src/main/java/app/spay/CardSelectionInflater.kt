/*
 * A three-argument function object that passes an inflater, an optional parent and a boolean to
 * CardSelectionViewHolder.inflate and returns its result untyped.
 */
package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CardSelectionInflater : FunctionReferenceImpl(
   3,
   CardSelectionViewHolder::class.java,
   "inflate",
   "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lspay/sdk/databinding/SpayRvItemCardSelectionBinding;",
   0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
   override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): Any? {
      return CardSelectionViewHolder.inflate(inflater, group, booleanValue)
   }
   
   companion object {
      /**
       * Holds no state, so one shared instance serves every caller.
       */
      @JvmField
      val INSTANCE: CardSelectionInflater = CardSelectionInflater()
   }
}
