/*
 * A Unity player activity that cancels the app's shown notifications whenever it is created or
 * resumed, and can lay a spinning indicator over the player view. showProgress and hideProgress
 * hand their work to the UI thread through runOnUiThread, so callers on other threads can use
 * them. The _progressBar field is their shared state: null while no indicator is shown, so
 * repeated show or hide calls do nothing.
 */
package ru.evratec.unityplayeractivitywithcenteredprogress;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayerActivity;

public class UnityPlayerActivityWithCenteredProgress extends UnityPlayerActivity {

    /**
     * Wrapper around the spinner; it is non-null only while attached to mUnityPlayer, and is only
     * read or written inside runnables posted to the UI thread.
     */
    private RelativeLayout _progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Get a handle to the NotificationManager
        final NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Get a handle to the NotificationManager
        final NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public void showProgress(){
        // Captured so the anonymous Runnable can pass the activity as a Context, since this inside
        // run() would mean the Runnable.
        final Context progress = this;
        Runnable showProgressBar = new Runnable() {
            @Override
            public void run() {
                // Without this check a second show call would stack another overlay on the player.
                if (_progressBar == null) {
                    _progressBar = new RelativeLayout(progress);

                    ProgressBar progressBar = new ProgressBar(progress, null, android.R.attr.progressBarStyleLarge);
                    progressBar.setIndeterminate(true);
                    progressBar.setVisibility(View.VISIBLE);

                    // Size and margin are raw pixels, not dp, so the 50x50 spinner sits
                    // bottom-right, 50 px from the right edge.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                    params.setMargins(0, 0, 50, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    _progressBar.addView(progressBar, params);
                    // The wrapper fills the player so the alignment rules place the spinner at the
                    // screen corner; bringing it to front keeps it above other player children.
                    mUnityPlayer.addView(_progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mUnityPlayer.bringChildToFront(_progressBar);
                }
            }
        };

        runOnUiThread(showProgressBar);
    }

    public void hideProgress(){
        Runnable hideProgressBar = new Runnable() {
            @Override
            public void run() {
                if (_progressBar != null) {
                    _progressBar.setVisibility(View.INVISIBLE);

                    // Detaching and clearing the field lets a later showProgress build a fresh
                    // overlay.
                    mUnityPlayer.removeView(_progressBar);
                    _progressBar = null;
                }
            }
        };

        runOnUiThread(hideProgressBar);
    }
}
