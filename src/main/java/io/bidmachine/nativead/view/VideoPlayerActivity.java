package io.bidmachine.nativead.view;

import android.app.Activity;

/**
 * The native ad's video screen. Its only caller in the tree is a log message that reads the playback
 * position it started at (d); no code in the tree starts it or gives it a video.
 */
public final class VideoPlayerActivity extends Activity {

    public long d;
}
