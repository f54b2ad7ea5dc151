/*
 * Wraps one boolean for two callback shapes: get() passes it to BidMachine.j when kind is 1 and to
 * BidMachine.e otherwise, while invoke() hands it to a listener. Both switches read the same kind
 * but use different labels, so kind 1 takes the default branch of invoke() and kinds 0 and 3 take
 * the default of get().
 */
package app.dispatch3;

import io.bidmachine.BidMachine;

import yads.hf4;
import yads.ob3;
import yads.w32;

public final class BidMachineHandler
  implements ob3, io.bidmachine.utils.lazy.b_2, io.bidmachine.media3.common.util.f_2
{
  // Picks the branch taken in get() and invoke()
  public final int kind;
  public final boolean enabled;
  
  public BidMachineHandler(boolean enabled, int kind)
  {
    this.kind = kind;
    this.enabled = enabled;
  }
  
  @Override
  public Object get()
  {
    switch (kind)
    {
    default: 
      return BidMachine.e(enabled);
    case 1: 
      return BidMachine.j(enabled);
    }
  }
  
  @Override
  public void invoke(Object listener)
  {
    switch (kind)
    {
    default: 
      ((io.bidmachine.media3.common.g0_2)listener).onSkipSilenceEnabledChanged(enabled);
      return;
    case 3: 
      ((io.bidmachine.media3.common.g0_2)listener).onShuffleModeEnabledChanged(enabled);
      return;
    case 0: 
      // Here the flag comes first and the listener, cast to hf4, second.
      w32.a(enabled, (hf4)listener);
      return;
    }
  }
}
