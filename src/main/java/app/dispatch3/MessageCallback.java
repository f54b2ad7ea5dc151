/*
 * Acts as a Handler.Callback for several target types, chosen by kind. Kinds 0 and 1 forward the
 * message to the target's own a method. Kind 2 hands loaded maps to a registered delegate. Any
 * other kind flushes pending flags to listener holders. The boolean returned tells the Handler
 * whether the message was handled.
 */
package app.dispatch3;

import android.os.Handler;
import android.os.Message;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSServerData;

import java.util.concurrent.CopyOnWriteArraySet;

import yads.jy1;
import yads.rb3;

public final class MessageCallback
  implements Handler.Callback
{
  // Picks the branch taken in handleMessage()
  public final int kind;
  public final Object target;
  
  public MessageCallback(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final boolean handleMessage(Message message)
  {
    switch (kind)
    {
    case 0: 
      return ((jy1)target).a(message);
    case 1: 
      return ((rb3)target).a(message);
    case 2: 
      {
        // Without a delegate the message is reported unhandled.
        MRGSServerData.MRGSServerDataDelegate delegate = ((games.my.mrgs.internal.q0_2)target).s;
        if (delegate != null)
        {
          int code = message.arg1;
          // 1000: server data loaded, 1001: promo banners loaded
          if (code == 1000)
          {
            Object payload = message.obj;
            // A null or non-MRGSMap payload falls through to false, as does any arg1 code other
            // than these two.
            if (payload instanceof MRGSMap)
            {
              delegate.loadServerDataDidFinished((MRGSMap)payload);
              return true;
            }
          }
          else if (code == 1001)
          {
            Object payload = message.obj;
            if (payload instanceof MRGSMap)
            {
              delegate.loadPromoBannersDidFinished((MRGSMap)payload);
              return true;
            }
          }
        }
        return false;
      }
    default: 
      {
        io.bidmachine.media3.common.util.i listeners = (io.bidmachine.media3.common.util.i)target;
        // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed during
        // delivery do not disturb this loop.
        for (io.bidmachine.media3.common.util.h_2 holder : (CopyOnWriteArraySet<io.bidmachine.media3.common.util.h_2>)listeners.d)
        {
          io.bidmachine.media3.common.util.g_2 finishedEvent = listeners.c;
          // Hands collected flags to each live holder that has pending ones
          if (!holder.d && holder.c)
          {
            io.bidmachine.media3.common.l_2 flags = holder.b.d();
            // The holder gets a fresh builder and its pending mark is cleared before the callback
            // runs, so anything recorded during the callback starts a new batch.
            holder.b = new com.fasterxml.jackson.databind.q_2();
            holder.c = false;
            finishedEvent.a(holder.a, flags);
          }
          // The loop stops once another message with what equal to 1 is queued, and this call
          // processes no further holders.
          if (listeners.b.a.hasMessages(1))
          {
            break;
          }
        }
        // Reports the message as handled even when no holder had pending flags.
        return true;
      }
    }
  }
}
