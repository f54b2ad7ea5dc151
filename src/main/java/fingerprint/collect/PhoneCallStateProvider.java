/*
 * Tracks phone call activity and reports it as an integer, combining the current AudioManager mode
 * with the state and lastChange fields. The PhoneCallListener callbacks update those fields, and
 * each one stamps lastChange with the time it receives. Mode 1 reports under PhoneCallState and
 * mode 0 under PhoneCallDirection; getValue and every callback apply one rule set for mode 0 and
 * another for all other modes. startListening registers a PHONE_STATE receiver built with this
 * object only when READ_PHONE_STATE is granted, and stopListening or finalize unregisters it. A
 * recorded change counts for 900000 ms, which is 15 minutes, after lastChange.
 */
package fingerprint.collect;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.io.Serializable;
import java.util.Date;

import zone.bi.mobile.fingerprint.api.DataType;

@SuppressWarnings("ConstantConditions")
public final class PhoneCallStateProvider extends ProviderBase
        implements PhoneCallListener, SyncItemsContinuation {
    public final Context context;
    public PhoneStateBroadcastReceiver receiver;
    /**
     * Last recorded call code. Both getValue and the callbacks write it, and getValue falls back
     * on it when the audio mode shows no call.
     */
    public int state = 0;
    /**
     * Time of the last callback, or of the last getValue that saw an active audio mode; null until
     * either happens.
     */
    public Date lastChange;
    public final int mode;

    public PhoneCallStateProvider(Context context, int mode) {
        super(mode == 1 ? DataType.PhoneCallState : DataType.PhoneCallDirection);
        this.mode = mode;
        if (mode != 1) {
            this.state = 0;
        }
        this.context = context;
    }

    @Override
    public final Serializable getValue() {
        int result = 0;
        Context appContext = context;
        // Looked up on every call; a null AudioManager counts as no call activity.
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        switch (this.mode) {
            case 0: {
                int current = 0;
                if (audioManager != null) {
                    // Ringtone mode gives 1 at once. The in-call style modes give the recorded
                    // state when READ_PHONE_STATE is granted and that state is non-zero, and 1
                    // otherwise. Any other audio mode leaves 0.
                    switch (audioManager.getMode()) {
                        case AudioManager.MODE_RINGTONE:
                            current = 1;
                            break;
                        case AudioManager.MODE_IN_CALL:
                        case AudioManager.MODE_IN_COMMUNICATION:
                        case AudioManager.MODE_CALL_SCREENING:
                        case AudioManager.MODE_CALL_REDIRECT:
                        case AudioManager.MODE_COMMUNICATION_REDIRECT:
                            if (LocationHelper.hasPermission(appContext, "android.permission.READ_PHONE_STATE")) {
                                current = state;
                                if (current != 0) {
                                    break;
                                }
                            }
                            current = 1;
                            break;
                    }
                }
                // An active reading stamps lastChange. With no activity the stored state is
                // reported only if lastChange is null or under 15 minutes old: state 2 stamped 10
                // minutes ago still reports 2, but after 16 minutes the result stays 0.
                if (current != 0) {
                    lastChange = new Date();
                    result = current;
                } else {
                    Date date = lastChange;
                    if (date == null || date.getTime() + 900000L >= System.currentTimeMillis()) {
                        result = state;
                    }
                }
                // A zero result never overwrites state, so a recorded code survives idle readings
                // until a callback changes it.
                if (result != 0) {
                    state = result;
                }
                return Integer.valueOf(result);
            }
        }

        // Every mode other than 0: ringtone gives 1 and the in-call style modes give 2, regardless
        // of state.
        int current = 0;
        if (audioManager != null) {
            switch (audioManager.getMode()) {
                case AudioManager.MODE_RINGTONE: {
                    current = 1;
                    break;
                }
                case AudioManager.MODE_IN_CALL:
                case AudioManager.MODE_IN_COMMUNICATION:
                case AudioManager.MODE_CALL_SCREENING:
                case AudioManager.MODE_CALL_REDIRECT:
                case AudioManager.MODE_COMMUNICATION_REDIRECT: {
                    current = 2;
                    break;
                }
            }
        }

        // With no audio activity, an idle state of 0 stamped less than 15 minutes ago gives 3.
        // Otherwise the recorded state is used if READ_PHONE_STATE is granted, and without the
        // permission a recent lastChange still gives 3. Anything else leaves 0; for example, an
        // onIdle ten minutes ago sets state 0, so the result is 3.
        if (current != 0) {
            result = current;
            lastChange = new Date();
        } else {
            if (state == 0 && lastChange != null && System.currentTimeMillis() < lastChange.getTime() + 900000L) {
                result = 3;
            } else if (LocationHelper.hasPermission(appContext, "android.permission.READ_PHONE_STATE")) {
                result = state;
            } else if (lastChange != null && System.currentTimeMillis() < lastChange.getTime() + 900000L) {
                result = 3;
            }
        }
        // 3 is never stored, so state keeps the last real code; every other result, 0 included, is
        // written back.
        if (result != 3) {
            state = result;
        }
        return Integer.valueOf(result);
    }

    @Override
    public final void startListening() {
        Context appContext = context;
        // Mode 0 and every other mode register in the same way.
        switch (this.mode) {
            default: {
                // Without READ_PHONE_STATE nothing is registered, and getValue relies on the audio
                // mode alone.
                if (LocationHelper.hasPermission(appContext, "android.permission.READ_PHONE_STATE")) {
                    // Any earlier receiver is unregistered first, so at most one receiver is
                    // registered.
                    if (receiver != null) {
                        stopListening();
                    }
                    // Stored before registration so that stopListening can find it.
                    PhoneStateBroadcastReceiver newReceiver = receiver = new PhoneStateBroadcastReceiver(this);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.intent.action.PHONE_STATE");
                    appContext.registerReceiver(newReceiver, intentFilter);
                }
                return;
            }
            case 0: {
                if (LocationHelper.hasPermission(appContext, "android.permission.READ_PHONE_STATE")) {
                    if (receiver != null) {
                        stopListening();
                    }
                    PhoneStateBroadcastReceiver newReceiver = receiver = new PhoneStateBroadcastReceiver(this);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.intent.action.PHONE_STATE");
                    appContext.registerReceiver(newReceiver, intentFilter);
                }
                return;
            }
        }
    }

    @Override
    public final void stopListening() {
        switch (this.mode) {
            default: {
                PhoneStateBroadcastReceiver current = receiver;
                if (current != null) {
                    context.unregisterReceiver(current);
                }
                // Clearing the field makes a second stopListening do nothing.
                receiver = null;
                return;
            }
            case 0: {
                PhoneStateBroadcastReceiver current = receiver;
                if (current != null) {
                    context.unregisterReceiver(current);
                }
                receiver = null;
                return;
            }
        }
    }

    /**
     * Mode 0 records 2 when the line goes idle; other modes record 0, which getValue reports as 3
     * for the next 15 minutes.
     */
    @Override
    public final void onIdle(Date previous, Date time) {
        switch (this.mode) {
            default: {
                state = 0;
                lastChange = time;
                return;
            }
            case 0: {
                lastChange = time;
                state = 2;
                return;
            }
        }
    }

    /**
     * Both rule sets record 1 for an incoming call.
     */
    @Override
    public final void onIncoming(Date time) {
        switch (this.mode) {
            default: {
                state = 1;
                lastChange = time;
                return;
            }
            case 0: {
                lastChange = time;
                state = 1;
                return;
            }
        }
    }

    /**
     * Mode 0 records 1 for off-hook; other modes record 2.
     */
    @Override
    public final void onOffhook(Date time) {
        switch (this.mode) {
            default: {
                state = 2;
                lastChange = time;
                return;
            }
            case 0: {
                lastChange = time;
                state = 1;
                return;
            }
        }
    }

    /**
     * Both rule sets record 2 for an outgoing call.
     */
    @Override
    public final void onOutgoing(Date time) {
        switch (this.mode) {
            default: {
                state = 2;
                lastChange = time;
                return;
            }
            case 0: {
                lastChange = time;
                state = 2;
                return;
            }
        }
    }

    /**
     * Mode 0 records 1 for ringing; other modes record 0.
     */
    @Override
    public final void onRinging(Date previous, Date time) {
        switch (this.mode) {
            default: {
                state = 0;
                lastChange = time;
                return;
            }
            case 0: {
                lastChange = time;
                state = 1;
                return;
            }
        }
    }

    /**
     * Mode 0 records 1 for a missed call; other modes record 0.
     */
    @Override
    public final void onMissed(Date time) {
        switch (this.mode) {
            default: {
                state = 0;
                lastChange = time;
                return;
            }
            case 0: {
                lastChange = time;
                state = 1;
                return;
            }
        }
    }

    /**
     * Unregisters the receiver when the object is collected and still calls super.finalize if that
     * fails; both branches do the same.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.mode)
        {
            case 0:
                try {
                    stopListening();
                } finally {
                    super.finalize();
                }
                return;
            default:
                try {
                    stopListening();
                } finally {
                    super.finalize();
                }
        }
    }
}
