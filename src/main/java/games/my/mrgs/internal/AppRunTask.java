package games.my.mrgs.internal;

import android.util.Base64;

import crypto.CipherUtils;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSMetrics;

/**
 * The app run record (kind 2 of the shrinker-merged TaskRunner, which stays out of the build):
 * registers the application on its first launch, refreshes its login time on later ones, and sends
 * the app run metric (1 after a registration, 3 on the first run that finds a record, 2 afterwards;
 * the service's stateFlag is that first-run flag).
 */
public final class AppRunTask implements Runnable {
    public final MRGServiceImpl service;
    public final AppInfo appInfo;

    public AppRunTask(MRGServiceImpl service, AppInfo appInfo) {
        this.service = service;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        final MRGServiceImpl mRGServiceImpl = service;
        final AppInfo appInfo = this.appInfo;
        // Makes a null target throw NullPointerException before any stored state is touched.
        mRGServiceImpl.getClass();
        // Set when no application record was stored yet and a new one was written
        boolean registered = false;
        // Reading and rewriting the record under appInfo's lock keeps two runs with the same
        // AppInfo from both finding no record and both registering.
        synchronized (appInfo) {
          int now = CipherUtils.currentTime();
          final String stored = CipherUtils.getString("MRGServiceApplication", null);
          // First launch: register time and login time are both set to the same now.
          if (stored == null) {
            final MRGSMap initialMap = new MRGSMap();
            initialMap.addObject("applicationBundleIdentifier", appInfo.getBundleIdentifier());
            initialMap.addObject("applicationRegisterTime", now);
            initialMap.addObject("applicationLoginTime", now);
            // Both branches serialise identically, a header string then the map, so a record
            // written by either branch has the same layout.
            final ArchiveCodec paintCodec = new ArchiveCodec();
            paintCodec.data = (paintCodec.buffer = new byte[0]);
            paintCodec.holder = initialMap;
            paintCodec.cursor = 0;
            paintCodec.writeString("MRGSArchive AKEB 2012", true);
            paintCodec.writeObject(paintCodec.holder);
            // The archive is encrypted, then Base64 encoded with flag 0, Android's DEFAULT mode,
            // which inserts line breaks.
            CipherUtils.putString("MRGServiceApplication", Base64.encodeToString(CipherUtils.encrypt((byte[]) paintCodec.buffer, ReflectionHelper.decodeChars(ReflectionHelper.encodedKey).getBytes()), 0));
            registered = true;
          } else {
            final MRGSMap map = AppInfo.decodeMap(stored);
            // An unreadable record is left unchanged and its login time is not updated, but the
            // run still counts as a repeat launch below.
            if (map != null) {
              map.addObject("applicationLoginTime", now);
              final ArchiveCodec paintCodec2 = new ArchiveCodec();
              paintCodec2.data = (paintCodec2.buffer = new byte[0]);
              paintCodec2.holder = map;
              paintCodec2.cursor = 0;
              paintCodec2.writeString("MRGSArchive AKEB 2012", true);
              paintCodec2.writeObject(paintCodec2.holder);
              CipherUtils.putString("MRGServiceApplication", Base64.encodeToString(CipherUtils.encrypt((byte[]) paintCodec2.buffer, ReflectionHelper.decodeChars(ReflectionHelper.encodedKey).getBytes()), 0));
            }
          }
        }
        // Metrics are sent after the lock is released. The last argument is 1 after a new
        // registration, 3 on the first run that finds an existing record, and 2 afterwards;
        // compareAndSet lets 3 fire at most once per firstRun flag.
        if (registered) {
          MRGSMetrics.addMetric(-1, 1, 0, 1);
        } else if (mRGServiceImpl.stateFlag.compareAndSet(true, false)) {
          MRGSMetrics.addMetric(-1, 1, 0, 3);
        } else {
          MRGSMetrics.addMetric(-1, 1, 0, 2);
        }
    }
}
