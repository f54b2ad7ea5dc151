package galbetra;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.unity3d.player.Q;
import com.unity3d.player.UnityPlayerForActivityOrService;

/**
 * Hosts a Q view built from the player and forwards key and motion events to the player's
 * injectEvent, returning its handled flag. Touch and generic motion events are held back while the
 * Q view's overlay exists with alpha above zero. The player receives them only when no visible
 * overlay covers it.
 */
public final class UnityPlayerView extends FrameLayout {
    public final UnityPlayerForActivityOrService player;
    public final Q playerView;

    public UnityPlayerView(Context context, UnityPlayerForActivityOrService player) {
        super(context);
        this.player = player;
        Q q = new Q(player);
        this.playerView = q;
        addView(q);
    }

    @Override // android.view.View
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        PlayerOverlay overlay = this.playerView.a;
        // Returning false leaves the event unhandled here; an overlay at alpha 0, or none at all,
        // lets it through.
        if (overlay != null && overlay.alpha > 0.0f) {
            return false;
        }
        return this.player.injectEvent(motionEvent);
    }

    @Override // android.view.View
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key events are not gated by the overlay, unlike motion events.
        return this.player.injectEvent(keyEvent);
    }

    @Override // android.view.View
    public final boolean onKeyLongPress(int i, KeyEvent keyEvent) {
        return this.player.injectEvent(keyEvent);
    }

    @Override // android.view.View
    public final boolean onKeyMultiple(int i, int i2, KeyEvent keyEvent) {
        return this.player.injectEvent(keyEvent);
    }

    @Override // android.view.View
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        return this.player.injectEvent(keyEvent);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        PlayerOverlay overlay = this.playerView.a;
        // Same overlay gate as for generic motion events.
        if (overlay != null && overlay.alpha > 0.0f) {
            return false;
        }
        return this.player.injectEvent(motionEvent);
    }
}
