/*
 * Handles a button click for an ImageActivity, with behavior chosen by mode. Mode 0 shows view j,
 * disables buttons g and f and recolors their text, starts a background thread, and passes string
 * codes to activity.d. Any other mode passes one code with the current time, sets result 0 and
 * calls activity.f().
 */
package avatar.crop;

import android.graphics.Color;
import android.view.View;

import com.tencent.connect.avatar.ImageActivity;

public final class CropButtonListener implements View.OnClickListener
{
	public final ImageActivity activity;
	public final int mode;

	public CropButtonListener(ImageActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only 0 gets the first branch; every other mode value falls to default.
		switch (mode) {
			case 0:
			{
				ImageActivity activity = this.activity;
				activity.j.setVisibility(View.VISIBLE);
				activity.g.setEnabled(false);
				activity.g.setTextColor(Color.rgb(21, 21, 21));
				activity.f.setEnabled(false);
				activity.f.setTextColor(Color.rgb(36, 94, 134));
				new Thread(new androidx.core.widget.b_2(this, 10)).start();
				// The codes sent depend on activity.l, and when that is false also on
				// activity.e.o.
				if (activity.l) {
					activity.d("10657", 0L);
				} else {
					activity.d("10655", System.currentTimeMillis());
					if (activity.e.o) {
						activity.d("10654", 0L);
					}
				}
				break;
			}
			default:
			{
				long currentTimeMillis = System.currentTimeMillis();
				ImageActivity activity = this.activity;
				activity.d("10656", currentTimeMillis);
				// Result code 0 is Activity.RESULT_CANCELED.
				activity.setResult(0);
				activity.f();
				break;
			}
		}
	}
}
