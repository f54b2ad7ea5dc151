/*
 * Packs several unrelated deferred actions into one Runnable. The constructor stores a payload
 * object and an integer kind, and run casts the payload to the type that kind expects before
 * acting on it. Kinds 0 and 1 refresh advertising id data using the MRGS app context. Kind 2
 * resets a fingerprint prompt, 3 runs a Callable and posts its outcome to the main handler, 4
 * resizes a loading window, 5 drops a service binder link, 6 stops and clears overlays, and 7 sets
 * a bitmap background. Any other kind tears down a player view. Outside kinds 0, 1 and 3, whose
 * try blocks catch the failure, a payload of the wrong type throws ClassCastException at the cast.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.jalrorel.game.free.superfarmers.R;
import com.unity3d.player.T0;
import com.unity3d.player.f0_2;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;

import advertising.AdvertisingIdSuccessRunnable;
import biometric.BankListStore;
import avatar.crop.CropOverlayView;
import app.device.InternalThreads;
import crypto.CipherUtils;
import app.spay.mb0;
import ru.fp.sdk.corext.tv_2;
import app.tasks.TransferWorker;
import galbetra.PixelCopyListener;
import galbetra.PlayerController;
import galbetra.ShowAgreementTask;
import app.util2.PushManager;
import util2.TaskRunner;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * The payload's required type depends on funcKind, and nothing checks the two against each
     * other here.
     */
    public ActionTask(Object target, final int funcKind) {
        kind = funcKind;
        payload = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                try {
                    // Any failure, including a wrong payload type, is logged with its message and
                    // swallowed, so this branch never throws out of run.
                    AdvertisingIdHolder holder = (AdvertisingIdHolder) payload;
                    Context context = MRGService.getAppContext();
                    holder.updateAdvertisingId(context);
                } catch (Throwable e) {
                    MRGSLog.vp("bcouldn't update, cause: " + e.getMessage());
                }
            }
            break;
            case 1: {
                try {
                    MultiHandler handler = (MultiHandler) payload;
                    Context context = MRGService.getAppContext();
                    handler.getAdvertisingIdInfo(context);
                } catch (Throwable e) {
                    MRGSLog.vp("jcouldn't update, cause: " + e.getMessage());
                }
            }
            break;
            case 2: {
                BankListStore fragment = (BankListStore) payload;
                Context context = fragment.getContext();
                // Without a context the view is left untouched, because the prompt text below is
                // read through context.getString.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }
                fragment.view.setState(1);
                fragment.view.setMessage(context.getString(R.string.fingerprint_dialog_touch_sensor));
            }
            break;
            case 3: {
                try {
                    // The Callable runs on the current thread, and its result, which may be null,
                    // is handed to a runnable posted to the main handler.
                    Object result = ((Callable) payload).call();
                    InternalThreads.mainHandler.post(new io.bidmachine.media3.exoplayer.mediacodec.e_2(this, result));
                } catch (final Exception e) {
                    MRGSLog.error("MRGSThreadUtil error", e);
                    InternalThreads.mainHandler.post(new TransferWorker(this, 28));
                }
            }
            break;
            case 4: {
                mb0 worker = (mb0) payload;
                final Activity activity = (Activity) worker.d;
                final View loadingView = (View) worker.f;

                // Nothing happens when the loading view is null; in picture-in-picture mode
                // worker.p is called instead of resizing.
                if (loadingView != null) {
                    if (activity.isInPictureInPictureMode()) {
                        worker.p();
                    } else {
                        try {
                            WindowManager.LayoutParams loadingParams = (WindowManager.LayoutParams) loadingView.getLayoutParams();
                            if (loadingParams != null) {
                                // cap the loading height at 0.6 of the screen height
                                int loadingPanelHeight = activity.getResources().getDimensionPixelSize(R.dimen.sdk_hsdp_loading_ui_height);
                                // Example: with a 1000 px dimension and a 1500 px screen height,
                                // the cap is (int)(1500 * 0.6) = 900, so the height becomes 900.
                                loadingParams.height = Math.min(loadingPanelHeight, (int) (CipherUtils.getScreenHeight(activity) * 0.6f));

                                // limit the width on wide screens (checked in dp, not pixels)
                                int widthDp = activity.getResources().getConfiguration().screenWidthDp;
                                // Above 640 dp the width comes from
                                // CipherUtils.getMaxWidth(activity, 640); at 640 dp or less the
                                // window fills the parent's width.
                                if (widthDp > 640) {
                                    loadingParams.width = CipherUtils.getMaxWidth(activity, 640);
                                } else {
                                    loadingParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                }
                                ((WindowManager) worker.e).updateViewLayout(loadingView, loadingParams);
                                Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
                            }
                        } catch (RuntimeException e) {
                            Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e);
                        }
                    }
                }
            }
            break;
            case 5: {
                tv_2 connection = (tv_2) payload;
                com.fasterxml.jackson.core.io.c_2 mgr = (com.fasterxml.jackson.core.io.c_2) connection.d;
                // The unlink and disconnect notice run only while a binder interface is held.
                // Clearing mgr.k makes a repeated run skip them, while mgr.a is reset to false
                // either way.
                if (mgr.k != null) {
                    // Priority 4 is Log.INFO.
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "unlinkToDeath");
                    }
                    ((IInterface) mgr.k).asBinder().unlinkToDeath((AdvertisingIdSuccessRunnable) mgr.i, 0);
                    mgr.k = null;

                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    mgr.g();
                }
                mgr.a = false;
            }
            break;
            case 6: {
                PushManager manager = (PushManager) payload;
                // Removing through the iterator after each stop empties the map without a
                // ConcurrentModificationException, so the log line below holds once the loop ends.
                Iterator<TaskRunner> iterator = manager.overlays.values().iterator();
                while (iterator.hasNext()) {
                    TaskRunner runner = iterator.next();
                    runner.stop(4);
                    iterator.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
            }
            break;
            case 7: {
                CropOverlayView view = ((PixelCopyListener) payload).owner;
                // The black layer sits beneath the bitmap, so any transparent pixels of
                // view.buffer show as black.
                ColorDrawable backgroundColor = new ColorDrawable(Color.BLACK);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getResources(), (Bitmap) view.buffer);
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundColor, bitmapDrawable});
                view.setBackground(layerDrawable);
            }
            break;
            default: {
                ShowAgreementTask task = (ShowAgreementTask) payload;
                PlayerController playerCntrl = task.owner.controller;
                T0 player = playerCntrl.player;
                // Teardown runs only while a player exists. The view is removed before the player
                // is destroyed, the field is nulled so a second run skips this block, and the
                // listener is told last. host.onResume is called in every case.
                if (player != null) {
                    playerCntrl.host.removeViewFromPlayer(player);
                    playerCntrl.paused = false;
                    playerCntrl.player.destroyPlayer();
                    playerCntrl.player = null;
                    f0_2 listener = playerCntrl.listener;
                    if (listener != null) {
                        listener.a();
                    }
                }
                task.owner.controller.host.onResume();
            }
            break;
        }
    }
}
