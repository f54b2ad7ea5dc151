/*
 * Routes a text field's editor action to one of three static handlers picked by kind, passing the
 * stored container and argument plus the view, action id and key event; the handler's boolean goes
 * back to Android as whether the action was consumed.
 */
package app.dispatch3;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView;

import yads.fs5;

public final class BankCardEditorListener
  implements TextView.OnEditorActionListener
{
  // Picks the branch taken in onEditorAction()
  public final int kind;
  public final ViewGroup container;
  public final Object argument;
  
  /**
   * This form fixes kind at 1, so the EditText goes to BankCardView.x ahead of the BankCardView.
   */
  public BankCardEditorListener(BankCardView container, EditText argument)
  {
    kind = 1;
    this.argument = argument;
    this.container = container;
  }
  
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    switch (kind)
    {
    default: 
      return BankCardView.p((BankCardView)container, (ru.evtatia.sdk.kassa.payments.ui.view.a_2)argument, view, actionId, event);
    case 0: 
      return fs5.a((fs5)container, (EditText)argument, view, actionId, event);
    case 1: 
      return BankCardView.x((EditText)argument, (BankCardView)container, view, actionId, event);
    }
  }
  
  /**
   * The caller must match kind to the types of container and argument, or the first editor action
   * throws ClassCastException.
   */
  public BankCardEditorListener(ViewGroup container, int kind, Object argument)
  {
    this.kind = kind;
    this.container = container;
    this.argument = argument;
  }
}
