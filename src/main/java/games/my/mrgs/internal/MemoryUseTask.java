package games.my.mrgs.internal;

/**
 * Kind 27 of a class that the shrinker merged into the Tapjoy SDK (com.tapjoy.u0_2, not in the
 * tree), written from its caller: when the app leaves the foreground the cached memory use is
 * dropped, and this measures it again in the background.
 */
public final class MemoryUseTask implements Runnable {
    public final DeviceInfo2 device;

    public MemoryUseTask(DeviceInfo2 device) {
        this.device = device;
    }

    @Override
    public void run() {
        device.getHwMemoryUse();
    }
}
