/*
 * Carries a playback position and a finished flag for two uses: get() formats them into a message
 * string, and invoke() passes both, with the event cast to hf4, to w32.a.
 */
package app.dispatch3;

import io.bidmachine.nativead.view.MediaView;

import yads.hf4;
import yads.ob3;
import yads.w32;

public final class W32Handler
  implements ob3, io.bidmachine.utils.lazy.b_2
{
  public final int position;
  public final boolean finished;
  
  public W32Handler(int position, boolean finished)
  {
    this.position = position;
    this.finished = finished;
  }
  
  @Override
  public Object get()
  {
    int i = MediaView.E;
    // For position 1500 and finished true this yields "MediaView videoPlayerActivityClosed,
    // position: 1500, finished: true".
    return "MediaView videoPlayerActivityClosed, position: " + position + ", finished: " + finished;
  }
  
  @Override
  public void invoke(Object event)
  {
    w32.a(position, finished, (hf4)event);
  }
}
