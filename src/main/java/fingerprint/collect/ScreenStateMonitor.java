/*
 * Tracks audio mode while the screen is on and unlocked, for the listeners held by AudioStateBase.
 * start reads the current state, registers a ScreenStateReceiver for screen broadcasts, then
 * starts or stops the poller. The receiver and poller exist only while at least one listener is
 * registered. removeListener and stop both unregister the receiver and release the poller.
 */
package fingerprint.collect;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.view.Display;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Watches screen on/off broadcasts and polls every 3 seconds while a display is on and the
 * keyguard is not locked.
 */
public final class ScreenStateMonitor extends AudioStateBase {
    public final Context context;
    public final VideoSinkWrapper poller;
    public ScreenStateReceiver receiver;
    public boolean screenOn;

    public ScreenStateMonitor(Context context, AudioManager audioManager, VideoSinkWrapper videoSinkWrapper) {
        super(audioManager);
        this.context = context;
        this.poller = videoSinkWrapper;
    }

    /**
     * The poller is released before its callback and executor are replaced, so at most one
     * schedule runs at a time.
     */
    public final void schedulePolling() {
        AudioModeRefresh callback = new AudioModeRefresh(this);
        VideoSinkWrapper poller = this.poller;
        poller.release();
        poller.callback = callback;
        // Clearing lastValue makes the first poll after a restart count as new.
        poller.lastValue = null;
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        poller.executor = executor;
        // The first run is immediate, and each later run starts 3000 ms after the previous one
        // ends.
        executor.scheduleWithFixedDelay(poller.pollTask, 0L, 3000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void addListener(AudioListener audioListener) {
        ((CopyOnWriteArraySet) this.listeners).add(audioListener);
        // Each added listener restarts monitoring, which re-reads the mode and re-registers the
        // receiver.
        start();
    }

    @Override
    public final void removeListener(AudioListener audioListener) {
        CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) this.listeners;
        listeners.remove(audioListener);
        // Teardown happens only when the last listener leaves, and it leaves screenOn unchanged.
        if (listeners.isEmpty()) {
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
            this.poller.release();
        }
    }

    @Override
    public final void start() {
        // With no listeners, start registers nothing, so an early start before addListener has no
        // effect.
        if (((CopyOnWriteArraySet) this.listeners).isEmpty()) {
            return;
        }
        synchronized (this) {
            // The current mode is pushed with the second argument true, under this object's lock.
            updateMode(((AudioManager) this.audioManager).getMode(), true);
        }
        DisplayManager displayManager = (DisplayManager) this.context.getSystemService("display");
        KeyguardManager keyguardManager = (KeyguardManager) this.context.getSystemService("keyguard");
        // screenOn is reset first, so a missing display or keyguard service counts as screen off.
        this.screenOn = false;
        if (displayManager != null && keyguardManager != null) {
            Display[] displays = displayManager.getDisplays();
            int length = displays.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                // Any display that is not STATE_OFF counts as on, unless the keyguard is locked.
                if (displays[i].getState() != 1) {
                    this.screenOn = !keyguardManager.isKeyguardLocked();
                    break;
                }
                i++;
            }
        }
        // The earlier receiver is unregistered first, because registering a new one on each start
        // would otherwise leave duplicates.
        if (this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        this.receiver = new ScreenStateReceiver(this);
        this.context.registerReceiver(this.receiver, intentFilter);
        if (this.screenOn) {
            schedulePolling();
        } else {
            this.poller.release();
        }
    }

    @Override
    public final void stop() {
        ((CopyOnWriteArraySet) this.listeners).clear();
        // Listeners are cleared before reset, so a later start returns early until a listener is
        // added again.
        reset();
        if (this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        this.poller.release();
    }
}
