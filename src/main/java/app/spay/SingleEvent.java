/*
 * Wraps a value so that a suspending consumer acts on it at most once. Calls after the first
 * return Unit without running the block. toString reports the content and the handled flag.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class SingleEvent {
   public final Object content;
   public boolean hasBeenHandled;

   public SingleEvent(Object content) {
      this.content = content;
   }

   // Runs the block with the content only the first time it is called.
   public final Object handleOnce(Function2 block, mf.a_2 continuation) {
      Object var10000;
      if (!this.hasBeenHandled) {
         // The flag is set before the block runs, so a block that throws or is cancelled still
         // counts as handled and the content is not delivered again.
         this.hasBeenHandled = true;
         Object result = block.invoke(this.content, continuation);
         var10000 = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      } else {
         var10000 = Unit.INSTANCE;
      }

      return var10000;
   }

   @Override
   public final String toString() {
      Object a = this.content;
      boolean b = this.hasBeenHandled;
      return "Event(content=" + a + ", hasBeenHandled=" + b + ")";
   }
}
