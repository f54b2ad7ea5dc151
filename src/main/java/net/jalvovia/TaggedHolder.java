/*
 * Implements many unrelated callback interfaces in one class. Each instance holds one untyped
 * value plus the typeId chosen by its constructor, and each method casts value to the type it
 * needs. A method therefore works only on instances built with a matching value; a mismatched
 * non-null value fails with ClassCastException. Only a() and toString branch on typeId explicitly,
 * while the other methods assume their own payload type.
 */
package net.jalvovia;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.j2_2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.g1_2;
import androidx.core.view.x0_2;

import animation.LoadResult;
import animation.ShowStatusCallback;

import callbacks.ShowCallback;

import channels.ChannelSource;

import collect.ValueCollector;

import com.airbnb.lottie.network.FileExtension;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.a0_2;
import com.fasterxml.jackson.databind.introspect.z_2;
import com.fasterxml.jackson.databind.q_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.w1_2;
import com.google.android.play.core.assetpacks.y_2;

import compose.ButtonComposables;

import coppa.CoppaStorage;
import coppa.EmailToken;
import coppa.ResultCallback;

import descriptors.DescriptorMarker;

import emails.EmailCheckResult;
import emails.EmailStatus;

import errors.Failures;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.internal.b0_2;
import games.my.mrgs.internal.m0_2;
import games.my.mrgs.notifications.MRGSPushNotification;
import games.my.mrgs.notifications.d_2;

import io.bidmachine.media3.exoplayer.dash.DashManifestStaleException;
import io.bidmachine.media3.exoplayer.upstream.l_2;
import io.bidmachine.rendering.internal.r_2;
import io.bidmachine.rendering.internal.view.e_2;
import io.bidmachine.rendering.model.EventType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.ZipInputStream;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.k_2;

import literals.LiteralValue;

import logging.LogUtils;

import menu.AgreementLoadCallback;
import menu.PopupController;
import menu.PopupEntry;
import menu.TaskRunner;

import meta.AdvertisingIdSuccessRunnable;
import meta.Session;

import names.classid.ClassId;
import names.FqName;

import app.sdk.SdkBridge;

import app.holder.ContextProvider2;
import app.holder.CoppaDialogFragment;
import app.holder.CoppaPresenter;

import props.PropertyOwner;

import reflection.ClassData;

import util.StringUtils;

import app.util3.AppUtilsKt;

public class TaggedHolder implements ResultCallback, ChannelSource, DescriptorMarker, z_2, ShowCallback, AdvertisingIdSuccessRunnable, d_2, l_2, e_2, r_2, OnApplyWindowInsetsListener, j2_2, org.chromium.net.c_2 {
    // Selects which of the merged behaviours this instance performs.
    public final int typeId;
    /**
     * Untyped payload whose runtime type is fixed by the constructor that ran and must match the
     * cast in whichever method is called. It is public and not final, so callers can assign it
     * later.
     */
    public Object value;

    /**
     * Generic constructor where the caller pairs a payload with its typeId, e.g. 19 with the
     * object a() uses to fire OnComplete.
     */
    public TaggedHolder(Object obj, int i) {
        this.typeId = i;
        this.value = obj;
    }

    @Override
    public void a() {
        // typeId 19 fires an OnComplete event through the held object. Every other typeId treats
        // value as a coroutine continuation and resumes it with Unit, so a(), not an exception,
        // wakes the suspended caller.
        switch (this.typeId) {
            case 19:
                ((io.bidmachine.rendering.internal.adform.countdown.a_2) this.value).c.b(EventType.OnComplete, null, null);
                return;
            default:
                k_2 continuation = (k_2) this.value;
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(Unit.INSTANCE);
                return;
        }
    }

    /**
     * Keeps only the cache store, tagged 0, for parseAnimationStream.
     */
    public TaggedHolder(CacheStore cacheStore, io.bidmachine.displays.mapper.b_2 mapper) {
        this.typeId = 0;
        this.value = cacheStore;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        AppBarLayout appBarLayout = (AppBarLayout) this.value;
        WeakHashMap weakHashMap = x0_2.a;
        WindowInsetsCompat newInsets = null;
        // When the bar does not fit system windows the stored insets become null, so the bar then
        // ignores system insets.
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = windowInsetsCompat;
        }
        // Objects.equals handles null on either side, so toggling fitsSystemWindows still counts
        // as a change. An unchanged value skips the redraw flag and the layout request.
        if (!Objects.equals(appBarLayout.i, newInsets)) {
            appBarLayout.i = newInsets;
            boolean shouldDraw = false;
            // Drawing stays enabled only when x is non-null and the top inset is positive;
            // otherwise setWillNotDraw(true) lets the view skip onDraw.
            if (appBarLayout.x != null && appBarLayout.getTopInset() > 0) {
                shouldDraw = true;
            }
            appBarLayout.setWillNotDraw(!shouldDraw);
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unconsumed, so other views still receive them.
        return windowInsetsCompat;
    }

    /**
     * Returns null when the held class loader cannot load the name or readClass yields nothing.
     * Otherwise it wraps the ClassData in a CacheStore built with 9.
     */
    public CacheStore loadClass(String str) {
        Class loaded = AppUtilsKt.loadClassOrNull((ClassLoader) this.value, str);
        ClassData classData = loaded != null ? ButtonComposables.readClass(loaded) : null;
        if (classData != null) {
            return new CacheStore(classData, 9);
        }
        return null;
    }

    public void hideKeyboard() {
        View view = (View) this.value;
        // A null view is tolerated and does nothing; otherwise the soft keyboard is hidden for the
        // view's window token with flags 0.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public Object getAssetPackStates() {
        // Delegates to the held ShowCallback, whose result must be a y_2 for the wrapping to
        // succeed.
        return new w1_2((y_2) ((ShowCallback) this.value).getAssetPackStates());
    }

    @Override
    public void a(AgreementLoadCallback agreementLoadCallback, TaskRunner rendererCapabilities) {
        PopupController popupController = (PopupController) this.value;
        // Passing null removes every pending callback and message on the handler, not just this
        // owner's.
        popupController.handler.removeCallbacksAndMessages((Object) null);
        ArrayList arrayList = popupController.entries;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            // Linear scan by reference equality; -1 marks "owner not found", in which case nothing
            // is posted after the clear.
            if (i >= size) {
                i = -1;
                break;
            } else if (agreementLoadCallback == ((PopupEntry) arrayList.get(i)).owner) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int i2 = i + 1;
            PopupEntry nextEntry = null;
            if (i2 < arrayList.size()) {
                nextEntry = (PopupEntry) arrayList.get(i2);
            }
            // Uses the owner callback as the token, so d() can cancel exactly this post. With
            // entries [A, B], owner A posts with next = B 200 ms from now, and owner B posts with
            // next = null.
            popupController.handler.postAtTime(new g1_2(this, nextEntry, rendererCapabilities, agreementLoadCallback), agreementLoadCallback, SystemClock.uptimeMillis() + 200);
        }
    }

    public void updateSelection(int i, boolean z) {
        q_2 booleanSet = (q_2) this.value;
        if (z) {
            booleanSet.b(i);
            return;
        }
        // When z is false this only touches the value; getClass throws NullPointerException if
        // value is null.
        booleanSet.getClass();
    }

    /**
     * Chooses zip or JSON parsing, and when str3 is non-null caches the stream in a temp file
     * first. After a successful parse the temp file is renamed to drop ".temp".
     */
    public LoadResult parseAnimationStream(Context context, String str, InputStream inputStream, String str2, String str3) throws IOException {
        CacheStore cacheStore = (CacheStore) this.value;
        if (str2 == null) {
            // A missing content type is treated as JSON.
            str2 = "application/json";
        }
        FileExtension fileExtension = FileExtension.JSON;
        LoadResult result;
        // The query string is cut off before the extension check: "a/b.lottie?v=2" splits to
        // "a/b.lottie" and is parsed as zip even with a JSON content type.
        if (str2.contains("application/zip") || str2.contains("application/x-zip") || str2.contains("application/x-zip-compressed") || str.split("\\?")[0].endsWith(".lottie")) {
            LogUtils.debug();
            fileExtension = FileExtension.ZIP;
            if (str3 != null) {
                File tempFile = cacheStore.writeTempFile(str, inputStream, fileExtension);
                // The parse reads from the temp file just written, so the incoming stream is fully
                // consumed before parsing starts.
                result = ShowStatusCallback.fromZipStream(context, new ZipInputStream(new FileInputStream(tempFile)), str);
            } else {
                // Without str3 the zip is parsed straight from the incoming stream, and no cache
                // key is passed.
                result = ShowStatusCallback.fromZipStream(context, new ZipInputStream(inputStream), (String) null);
            }
        } else {
            LogUtils.debug();
            if (str3 != null) {
                File tempFile2 = cacheStore.writeTempFile(str, inputStream, fileExtension);
                result = ShowStatusCallback.fromJsonStream(new FileInputStream(tempFile2.getAbsolutePath()), str);
            } else {
                result = ShowStatusCallback.fromJsonStream(inputStream, (String) null);
            }
        }
        // Renaming only happens when caching is on and parsing produced a value; a failed parse
        // leaves the temp file under its temp name.
        if (str3 != null && result.value != null) {
            String fileName = CacheStore.fileName(str, fileExtension, true);
            File file = new File(cacheStore.getCacheDir(), fileName);
            // String.replace removes every ".temp" occurrence in the absolute path, not only the
            // suffix.
            String str4 = file.getAbsolutePath().replace(".temp", "");
            File file2 = new File(str4);
            boolean renameTo = file.renameTo(file2);
            file2.toString();
            LogUtils.debug();
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renameTo) {
                LogUtils.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    public void requestFocusOnView() {
        View view = (View) this.value;
        if (view != null) {
            View findFocus;
            // The view itself is the target only when it is in edit mode or a text editor, and in
            // that case it first requests focus.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                findFocus = view;
            } else {
                findFocus = view.getRootView().findFocus();
            }
            if (findFocus == null) {
                // Fallback lookup from the root view when nothing in the window currently has
                // focus.
                findFocus = view.getRootView().findViewById(16908290);
            }
            // The runnable is posted to the target's message queue only when its window has focus;
            // otherwise nothing happens.
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(new androidx.core.view.b0_2(0, findFocus));
            }
        }
    }

    public boolean handleNotification(MRGSPushNotification mRGSPushNotification, boolean z) {
        d_2 notificationHandler = (d_2) this.value;
        // A null handler yields false. Otherwise the call is forwarded to the handler, which must
        // itself be a TaggedHolder.
        return notificationHandler != null && ((TaggedHolder) notificationHandler).handleNotification(mRGSPushNotification, z);
    }

    @Override
    public void onRequestComplete(FqName name, LiteralValue literalValue) {
    }

    @Override
    public void onStreamReset(FqName name, ClassId classId, FqName name2) {
    }

    @Override
    public Session createSession(FqName name) {
        // Only the name "b" gets a session: a ValueCollector bound to this holder and built with
        // 2. Any other name returns null.
        if ("b".equals(name.asString())) {
            return new ValueCollector(this, 2);
        }
        return null;
    }

    /**
     * Cancels only the posts made with this callback as token, leaving other owners' pending work
     * queued.
     */
    @Override
    public void d(AgreementLoadCallback agreementLoadCallback, MenuItem menuItem) {
        ((PopupController) this.value).handler.removeCallbacksAndMessages(agreementLoadCallback);
    }

    @Override
    public void onMessage(FqName name, Object obj) {
    }

    @Override
    public Object n(AnnotatedMember annotatedMember) {
        return ((a0_2) this.value).f.h0(annotatedMember);
    }

    @Override
    public AdvertisingIdSuccessRunnable createStream(ClassId classId, FqName name) {
        // Always null, so no stream is supplied for any class.
        return null;
    }

    @Override
    public String toString() {
        switch (this.typeId) {
            case 8:
                PropertyOwner propertyOwner = (PropertyOwner) this.value;
                // typeId 8 prints the owner followed by the key set of the map stored for its
                // first declared property; every other typeId uses Object.toString.
                return propertyOwner + ": " + ((Map) ru.evtatia.sdk.two_fa.utils.d_2.l(propertyOwner.registry, PropertyOwner.properties[0])).keySet();
            default:
                return super.toString();
        }
    }

    public TaggedHolder(int i) {
        this.typeId = i;
        // typeId 16 starts with a new q_2; every other typeId starts with an empty ArrayList.
        switch (i) {
            case 16:
                this.value = new q_2();
                return;
            default:
                this.value = new ArrayList();
                return;
        }
    }

    public TaggedHolder(Context context) {
        this.typeId = 7;
        // Keeps the context's PackageManager rather than the context itself, tagged 7.
        this.value = context.getPackageManager();
    }

    /**
     * value starts as null, so the null-checking methods (hideKeyboard, requestFocusOnView,
     * handleNotification, flushLogs) do nothing or return false until it is assigned.
     */
    public TaggedHolder(int i, boolean z) {
        this.typeId = i;
    }

    public TaggedHolder(ClassLoader classLoader) {
        // Keeps the class loader that loadClass resolves names through, tagged 28.
        this.typeId = 28;
        this.value = classLoader;
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.value;
        // A stat size of -1 means the descriptor is not a regular file, such as a pipe or socket.
        // Otherwise the channel comes from an auto-closing stream, so closing the channel also
        // closes the descriptor.
        if (parcelFileDescriptor.getStatSize() != -1) {
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        // The descriptor is closed before failing so it is not left open; the null return is
        // reached only if raise returns normally.
        parcelFileDescriptor.close();
        Failures.raise(parcelFileDescriptor, "Not a file: ");
        return null;
    }

    public synchronized void flushLogs() {
        games.my.mrgs.internal.logger.b_2 logListener = (games.my.mrgs.internal.logger.b_2) this.value;
        if (logListener != null) {
            games.my.mrgs.internal.logger.e_2 logQueue = logListener.a;
            LinkedBlockingQueue linkedBlockingQueue = logQueue.h;
            // Peeks without removing. It takes the first queue when that is non-empty; otherwise
            // it checks the second source only when f is set, else it uses no file.
            File file = linkedBlockingQueue.isEmpty() ? logQueue.f ? (File) logQueue.g.peek() : null : (File) linkedBlockingQueue.peek();
            if (file == null) {
                return;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // The file's name and full text are passed on together. Read failures are printed
                // and not rethrown, so the caller sees a normal return.
                m0_2.b(b0_2.i(file.getName(), StringUtils.readText(fileInputStream)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void maybeThrowError() {
        try {
            io.bidmachine.media3.exoplayer.dash.g_2 dashSource = (io.bidmachine.media3.exoplayer.dash.g_2) this.value;
            // First lets A throw any pending error, then throws the stored stale-manifest
            // exception if one is set.
            dashSource.A.maybeThrowError();
            DashManifestStaleException staleException = dashSource.C;
            if (staleException != null) {
                throw staleException;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape, although this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(MRGSError mRGSError) {
        CoppaPresenter presenter = (CoppaPresenter) this.value;
        // Nothing is shown once the presenter has no view. Otherwise the loader is hidden and a
        // localized error alert is shown.
        if (presenter.view != null) {
            presenter.view.hideLoader();
            CoppaDialogFragment dialog = presenter.view;
            if (dialog != null) {
                UiLocalization uiLocalization = presenter.options.uiLocalization;
                dialog.showAlert(uiLocalization.errorTitle, uiLocalization.checkConsentFailed);
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        EmailCheckResult result = (EmailCheckResult) obj;
        CoppaPresenter presenter = (CoppaPresenter) this.value;
        ContextProvider2 contextProvider = presenter.view;
        CoppaOptions coppaOptions = presenter.options;
        CoppaStorage storage = presenter.router;
        // Nothing happens without a view or a context.
        if (contextProvider != null) {
            Context context = contextProvider.getContext();
            if (context != null) {
                ArrayList arrayList = new ArrayList(result.statuses);
                Iterator it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // One accepted status is enough: the scan stops at the first one and takes
                        // the acceptance path.
                        if (((EmailStatus) it.next()).accepted) {
                            // Two separate asynchronous edits: the stored email list is removed,
                            // then the proceed flag is set.
                            storage.getPreferences().edit().remove("emails").apply();
                            storage.getPreferences().edit().putBoolean("has_proceed_email", true).apply();
                            MRGSGDPR.getInstance().setUserHasAcceptedAgreement(context, false, true, coppaOptions.appId);
                            // Reports AGREEMENT_ACCEPTED to the result receiver before the dialog
                            // is closed.
                            ResultHandler.sendResult(presenter.resultReceiver, MRGSCOPPAShowResult.Reason.AGREEMENT_ACCEPTED);
                            CoppaDialogFragment coppaDialogFragment = presenter.view;
                            // Only a still-attached dialog stops its web view and is dismissed;
                            // dismissAllowingStateLoss does not fail when state is already saved.
                            if (!coppaDialogFragment.isDetached()) {
                                coppaDialogFragment.webView.stopLoading();
                                coppaDialogFragment.dismissAllowingStateLoss();
                            }
                            return;
                        }
                    } else {
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList emails = storage.loadEmails();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            EmailStatus status = (EmailStatus) it2.next();
                            // Each non-pending status removes at most one stored token, the first
                            // with an equal token. Stored [t1, t2], with t1 resolved and t2
                            // pending, leaves [t2].
                            if (!status.pending) {
                                Iterator it3 = emails.iterator();
                                while (true) {
                                    if (it3.hasNext()) {
                                        EmailToken emailToken = (EmailToken) it3.next();
                                        if (emailToken.token.equals(status.token)) {
                                            arrayList2.add(emailToken);
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                        // Removal happens after the scan, so the list is not modified while it is
                        // iterated. The shorter list is then saved back.
                        emails.removeAll(arrayList2);
                        storage.saveEmails(emails);
                        // When no emails remain, the pending result is dropped, the email page is
                        // shown and an approval-expired alert appears.
                        if (emails.isEmpty()) {
                            presenter.pendingResult = null;
                            SdkBridge navigator = presenter.navigator;
                            games.my.mrgs.coppa.internal.ui.pages.BasePage page = (games.my.mrgs.coppa.internal.ui.pages.BasePage) ((HashMap) navigator.pages).get(games.my.mrgs.coppa.internal.ui.pages.EmailPage.class);
                            Log.d("MRGSCOPPA.Navigation", "show page: email");
                            navigator.showPage(page);
                            CoppaDialogFragment coppaDialogFragment2 = presenter.view;
                            if (coppaDialogFragment2 != null) {
                                UiLocalization uiLocalization = coppaOptions.uiLocalization;
                                coppaDialogFragment2.showAlert(uiLocalization.timeoutTitle, uiLocalization.approvalExpired);
                            }
                        }
                        // The loader is hidden whether or not emails remain.
                        presenter.view.hideLoader();
                        return;
                    }
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
