package app.dispatch3;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.utils.optional.Consumer;

/**
 * An OpenUDID reply that hands on what it holds, by kind. Kind 20: the metric events (first) go
 * to their sender (second) once the id is known.
 */
public final class IndexedCallback implements MRGSDevice.CallbackOpenUDID {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void result(String openUdid) {
        ((Consumer) second).accept(first);
    }
}
