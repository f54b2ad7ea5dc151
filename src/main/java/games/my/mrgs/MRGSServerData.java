package games.my.mrgs;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ServerDataImpl;

public abstract class MRGSServerData {
    /**
     * volatile so a thread that sees a non-null reference also sees the fully constructed object.
     */
    public static volatile ServerDataImpl instance;

    @NonNull
    public static MRGSServerData getInstance() {
        // The volatile field is read once on the fast path. A second read under the lock keeps two
        // threads from both creating an instance.
        ServerDataImpl localInstance = instance;
        if (localInstance == null) {
            synchronized (MRGSServerData.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new ServerDataImpl();
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    /** @hide */
    public abstract void enable();

    /**
     * Loads server data
     * */
    public abstract void loadData();

    /**
     * @param bonusSerial bonus serial
     * */
    public abstract void bonusInformer(String bonusSerial);

    public interface MRGSServerDataDelegate {
        /**
         * Executed when all data is loaded from server
         * */
        void loadServerDataDidFinished(MRGSMap serverData);

        /**
         * Executed when promo banner data is loaded
         * */
        void loadPromoBannersDidFinished(MRGSMap promoBannerData);
    }

}
