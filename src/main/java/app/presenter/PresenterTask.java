/*
 * Runnable that calls one of three static presenter methods on a stored presenter, picking it by
 * the action code.
 */
package app.presenter;

import com.vungle.ads.internal.presenter.r_2;

public final class PresenterTask implements Runnable {
  public final r_2 presenter;
  public final int action;

  public PresenterTask(r_2 presenter, int action) {
    this.action = action;
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        r_2.c(presenter);
        break;
      case 1:
        r_2.e(presenter);
        break;
      // Any code other than 0 or 1 lands here.
      default:
        r_2.d(presenter);
        break;
    }
  }
}
