/*
 * Launches UnityPlayerActivityWithCenteredProgress from the app's launcher intent and checks three
 * things. Notifications are cleared on create and again on resume. The player view is shown.
 * showProgress and hideProgress leave at most one overlay after repeated calls, and a new one
 * after a hide. notifyOne posts one notification, and overlays counts RelativeLayout children of
 * the player.
 */
package ru.evratec.unityplayeractivitywithcenteredprogress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the game screen, started as Android starts the launcher. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityWithCenteredProgressTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    /**
     * The channel is created before the notification that names it. The check for exactly one
     * active notification makes a later count of zero show that the activity cancelled it.
     */
    private void notifyOne() {
        notifications.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        notifications.notify(1, new Notification.Builder(context, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        assertEquals(1, notifications.getActiveNotifications().length);
    }

    /**
     * Only direct RelativeLayout children are counted; nested ones are not.
     */
    private static int overlays(ViewGroup player) {
        int n = 0;
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof RelativeLayout) n++;
        }
        return n;
    }

    @Test
    public void launcherShowsPlayerCancelsNotificationsAndTogglesOneSpinner() {
        // The intent comes from the package's launcher entry, so this proves the activity is the
        // launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(UnityPlayerActivityWithCenteredProgress.class.getName(), launch.getComponent().getClassName());

        notifyOne();
        // Only create() runs here, so the cancelling is checked before start and resume.
        ActivityController<UnityPlayerActivityWithCenteredProgress> controller =
                Robolectric.buildActivity(UnityPlayerActivityWithCenteredProgress.class, launch).create();
        assertEquals(0, notifications.getActiveNotifications().length);
        controller.start().resume().visible();
        UnityPlayerActivityWithCenteredProgress activity = controller.get();
        // The player is taken to be the first child of the content view.
        ViewGroup player = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player.isShown());

        notifyOne();
        // Pausing and resuming checks that cancelling happens on resume too.
        controller.pause().resume();
        assertEquals(0, notifications.getActiveNotifications().length);

        // Two calls in a row must still leave one overlay. Counts are read only after the main
        // looper has run its posted work.
        activity.showProgress();
        activity.showProgress();
        ShadowLooper.idleMainLooper();
        assertEquals(1, overlays(player));
        // The current overlay is kept to prove that a later show builds a new one.
        RelativeLayout first = (RelativeLayout) player.getChildAt(player.getChildCount() - 1);

        activity.hideProgress();
        ShadowLooper.idleMainLooper();
        assertEquals(0, overlays(player));

        activity.showProgress();
        ShadowLooper.idleMainLooper();
        assertEquals(1, overlays(player));
        // After a hide and a show, the last child is a different overlay object.
        assertNotSame(first, player.getChildAt(player.getChildCount() - 1));
    }
}
