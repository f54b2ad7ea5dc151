/*
 * Sensor listener that opens its host's logger dialog when the device is shaken. Accelerometer
 * readings are converted to g, and a strong enough reading shows the host's stored dialog or
 * builds one with show and send actions.
 */
package app.spay;

import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.cardview.widget.CardView;

import com.jalrorel.game.free.superfarmers.R;

public final class ShakeLoggerListener implements SensorEventListener {
    public CardsFlowHost host;
    public long lastShakeTime;


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // Accuracy changes are not used.
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Readings are ignored until host is set.
        if (this.host == null) return;
        float[] values = sensorEvent.values;
        // values must hold at least three axes.
        float x = this.getValue(values[0]);
        float y = this.getValue(values[1]);
        float z = this.getValue(values[2]);
        // Acceleration above 2.7 g counts as a shake.
        if ((float) Math.sqrt(z * z + (y * y + x * x)) <= 2.7f) {
            return;
        }
        long l = System.currentTimeMillis();
        // Shakes within 500 ms of the last one are dropped: with a last shake at 1000 and now at
        // 1400, 1500 is greater than 1400, so the reading is ignored. lastShakeTime starts at 0,
        // so the first shake passes.
        if (this.lastShakeTime + 500L > l) return;
        this.lastShakeTime = l;
        CardsFlowHost fragment = this.host;
        Dialog dialog = fragment.loggerDialog;
        // An existing dialog is reused and only shown if it is hidden, instead of building
        // another.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        Dialog dialog2 = new Dialog(fragment.requireContext(), R.style.SpayLoggerDialog);
        dialog2.requestWindowFeature(1);
        dialog2.setCancelable(false);
        dialog2.setContentView(R.layout.spay_layout_logger_dialog);
        ((CardView) dialog2.findViewById(R.id.show_logger)).setOnClickListener(new DialogActionListener(fragment, dialog2, 0));
        ((CardView) dialog2.findViewById(R.id.send_logger_file)).setOnClickListener(new DialogActionListener(fragment, dialog2, 1));
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.show();
        // Stored on the host so the next shake reuses this dialog.
        fragment.loggerDialog = dialog2;
    }

    private float getValue(float f) {
        return f / SensorManager.GRAVITY_EARTH;
    }


}
