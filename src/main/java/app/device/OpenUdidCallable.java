package app.device;

import games.my.mrgs.MRGSDevice;

import java.util.concurrent.Callable;

public final class OpenUdidCallable implements Callable {

    public volatile String value;
    public volatile boolean ready;
    public volatile boolean requested;
    /** Whether the id may come from, and is written to, the OpenUDID cache; TransferManager turns both off. */
    public boolean useCache;
    public boolean persist;
    @Override
    public final Object call() throws InterruptedException {
        // Later calls skip the request and only wait on ready.
        if(!requested) {
            requested = true;

            MRGSDevice.getInstance().getOpenUDID(openUdid -> {
                // value is stored before ready is set; ready marks the call as delivered even when
                // the id is null.
                value = openUdid;
                ready = true;
            });
        }
        // Polls until the callback has delivered the OpenUDID
        while(!this.ready) {
            // There is no timeout: if ready is never set, this waits until interrupted.
            Thread.sleep(100L);
        }
        return value;
    }
}
