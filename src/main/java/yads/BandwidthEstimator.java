/*
 * Tracks the device's network type and keeps a bitrate estimate for it. The constructor builds a
 * BitrateTable from the given per-type estimates, reads the current type from a shared static
 * NetworkStateMonitor and registers for changes through ReadyListenerAdapter; without a Context it
 * starts at type 0. onNetworkTypeChanged switches the estimate to the new type's table entry,
 * records the closing sample window into slidingWindow, and resets the window counters and
 * slidingPercentile so measuring restarts.
 */
package yads;

import android.content.Context;
import android.os.SystemClock;

import dispatch.ReadyListenerAdapter;

import java.util.Map;

public final class BandwidthEstimator implements BandwidthListener, BandwidthObserver {

  /**
   * Each of these six lists holds five values in descending order, e.g. 4_800_000 down to 800_000
   * here.
   */
  public static final ValueList BITRATES_HIGH =
      ValueLists.ofArray(
          new Object[] {4_800_000L, 3_100_000L, 2_100_000L, 1_500_000L, 800_000L});

  public static final ValueList BITRATES_MEDIUM =
      ValueLists.of(1_500_000L, 1_000_000L, 730_000L, 440_000L, 170_000L);

  public static final ValueList BITRATES_LOW =
      ValueLists.ofArray(
          new Object[] {2_200_000L, 1_400_000L, 1_100_000L, 910_000L, 620_000L});

  public static final ValueList BITRATES_LOWER =
      ValueLists.ofArray(
          new Object[] {3_000_000L, 1_900_000L, 1_400_000L, 1_000_000L, 660_000L});

  public static final ValueList BITRATES_UPPER =
      ValueLists.ofArray(
          new Object[] {6_000_000L, 4_100_000L, 3_200_000L, 1_800_000L, 1_000_000L});

  public static final ValueList BITRATES_TOP =
      ValueLists.of(2_800_000L, 2_400_000L, 1_600_000L, 1_100_000L, 950_000L);

  public static BandwidthEstimator EMPTY = null;
  public final BitrateTable bitrateSource;
  public final Clock clock;
  public final SlidingPercentile slidingPercentile;
  public final SlidingWindow slidingWindow;
  public final boolean allowChangeWhileConnected;

  public int sampleCount;
  public long lastSampleTime;
  public long bytesTransferred;
  public long windowStart;
  public long elapsedBytes;
  public int networkType;
  public long bitrateEstimate;
  public long lastBitrate;

  public BandwidthEstimator(
      Context context,
      Map initialBitrateEstimatesBitsPerSecond,
      int maxWeight,
      Clock clock,
      boolean allowChangeWhileConnected) {
    this.bitrateSource = BitrateTable.create(initialBitrateEstimatesBitsPerSecond);
    this.slidingWindow = new SlidingWindow();
    this.slidingPercentile = new SlidingPercentile(maxWeight);
    this.clock = clock;
    this.allowChangeWhileConnected = allowChangeWhileConnected;
    // Without a Context there is no monitor to ask or listen to, so the type stays 0 and no change
    // callback is registered.
    if (context != null) {
      NetworkStateMonitor instance;
      // Shared monitor, created lazily on first use.
      synchronized (NetworkStateMonitor.class) {
        // The class lock makes concurrent constructors share one monitor instead of each creating
        // its own.
        if (NetworkStateMonitor.instance == null) {
          NetworkStateMonitor.instance = new NetworkStateMonitor(context);
        }
        instance = NetworkStateMonitor.instance;
      }
      this.networkType = instance.getNetworkType();
      this.bitrateEstimate = getBitrateForNetwork(this.networkType);
      // Registered only after the initial type and estimate have been taken from the same monitor.
      instance.register(new ReadyListenerAdapter(this));
    } else {
      this.networkType = 0;
      this.bitrateEstimate = getBitrateForNetwork(0);
    }
  }

  public final long getBitrateForNetwork(int networkType) {
    // Lookup falls back from the requested type to type 0 and then to 1_000_000; e.g. with only
    // type 0 at 2_000_000, type 5 gives 2_000_000, and an empty table gives 1_000_000.
    Long initialBitrateEstimateBitsPerSecond = (Long) this.bitrateSource.get(networkType);
    if (initialBitrateEstimateBitsPerSecond == null) {
      initialBitrateEstimateBitsPerSecond = (Long) this.bitrateSource.get(0);
    }
    return initialBitrateEstimateBitsPerSecond == null ? 1_000_000L: initialBitrateEstimateBitsPerSecond;
  }

  /**
   * synchronized so concurrent change callbacks update the type, counters and samples one at a
   * time.
   */
  public final synchronized void onNetworkTypeChanged(int newConnectionType) {
    // A change counts only when the type differs and either the current type is 0 or changes while
    // connected are allowed; e.g. 2 to 3 with allowChangeWhileConnected false is ignored, while 0
    // to 3 is taken.
    boolean networkChanged =
      newConnectionType != this.networkType
	&& (this.networkType == 0 || this.allowChangeWhileConnected);
    if (networkChanged) {
      // networkType is updated before the switch, so types 8, 0 and 1 are recorded but leave the
      // estimate and sample window untouched.
      this.networkType = newConnectionType;
      switch (newConnectionType) {
	case 8:
	case 0:
	case 1:
	  return;
	default:
	  long bitrateForType = getBitrateForNetwork(newConnectionType);
	  this.bitrateEstimate = bitrateForType;
	  ((DefaultClock) this.clock).getClass();
	  long now = SystemClock.elapsedRealtime();
	  // With no samples counted, the window time is 0 rather than the time since lastSampleTime.
	  int sampleWindowTimeMs = this.sampleCount > 0 ? (int) (now - this.lastSampleTime) : 0;
	  long sampleWindowBytesTransferred = this.bytesTransferred;
	  // A sample is skipped only when the window has no time, no bytes and an unchanged bitrate,
	  // so back-to-back switches to an equal bitrate add nothing.
	  if (sampleWindowTimeMs != 0
	      || sampleWindowBytesTransferred != 0
	      || bitrateForType != this.lastBitrate) {
	    // lastBitrate is remembered so the next change can tell whether the bitrate moved.
	    this.lastBitrate = bitrateForType;
	    this.slidingWindow.addSample(
	        sampleWindowTimeMs, sampleWindowBytesTransferred, bitrateForType);
	  }
	  // Start a fresh sample window for the new network type.
	  this.lastSampleTime = now;
	  this.bytesTransferred = 0;
	  this.elapsedBytes = 0;
	  this.windowStart = 0;
	  SlidingPercentile percentile = this.slidingPercentile;
	  // The percentile's samples, sort state, next index and total weight are reset together so
	  // later estimates draw only on samples from the new network.
	  percentile.samples.clear();
	  percentile.sortState = -1;
	  percentile.nextIndex = 0;
	  percentile.totalWeight = 0;
	  return;
      }
    }
  }
}
