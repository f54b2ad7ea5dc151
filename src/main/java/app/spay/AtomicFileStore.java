/*
 * This class serves several unrelated roles through three untyped fields: primary, secondary and
 * backup. What each field holds depends on which constructor filled it. When built from a File, it
 * writes that file atomically: openForWrite returns a stream on the sibling ".new" file, and
 * finishWrite syncs, closes and renames that file over the target, while discardNewFile deletes it
 * instead. Other instances act as an image-request listener that toggles a shimmer placeholder, as
 * a size source for an extended floating action button, as a logger that queues LogEvent objects,
 * or as a builder for a BackendContext. Each method casts the fields to the types its own role
 * expects, so calling a method from a different role than the constructor set up can fail with
 * ClassCastException.
 */
package app.spay;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.datatransport.Priority;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Signature;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Queue;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import kotlin.collections.EmptySet;

import common.ContextHolder;

import ru.evtatia.sdk.auth.passport.impl.m0_2;

import fingerprint.collect.PipelineFunctions;

import app.dispatch3.ThrowingPredicate;

import button.FabSize;

import logevent.LogEvent;

import logging.SimpleLogger;

import transport.BackendContext;

import widget.HostView;

public final class AtomicFileStore implements coil.request.i, SimpleLogger, FabSize {
    /**
     * Depends on the role: the ".bak" File for file writes, the fallback Drawable for image loads,
     * the button for sizing, the Queue for logging, or the Priority for events.
     */
    public Object backup;
    /**
     * Depends on the role: the target File, the shimmer view, the sizing fallback view, or the
     * backend name String.
     */
    public Object primary;
    /**
     * Depends on the role: the ".new" temp File, the result ImageView, the ContextHolder for
     * sizing, the logger attached to each event, or the event's payload bytes.
     */
    public Object secondary;

    /**
     * For a target data.json, this sets the temp file to data.json.new and the backup to
     * data.json.bak, both in the same directory as the target.
     */
    public AtomicFileStore(File file) {
        this.primary = file;
        this.secondary = new File(file.getPath() + ".new");
        this.backup = new File(file.getPath() + ".bak");
    }

    /**
     * Moves file onto file2, first deleting file2 if it is a directory, since a directory at the
     * destination would block the rename. Failures are only logged and never thrown, so callers
     * cannot tell whether the move happened.
     */
    public static void safeRename(File file, File file2) {
        if (file2.isDirectory() && !file2.delete()) {
            Log.e("AtomicFile", "Failed to delete file which is a directory " + file2);
        }
        if (!file.renameTo(file2)) {
            Log.e("AtomicFile", "Failed to rename " + file + " to " + file2);
        }
    }

    /**
     * An image request has started: the shimmer placeholder starts animating and becomes visible
     * (0 is View.VISIBLE).
     */
    @Override
    public final void a(coil.request.j_2 request) {
        ((ShimmerFrameLayout) this.primary).startShimmer();
        ((ShimmerFrameLayout) this.primary).setVisibility(0);
    }

    @Override
    public final void b(coil.request.j_2 request, coil.request.e_2 result) {
        // getClass throws NullPointerException here when request is null.
        request.getClass();
        LinkedHashSet listeners = SdkLogger.listeners;
        // Logs the failure's throwable from the result at ERROR level, then swaps the shimmer (8
        // is View.GONE) for the image view showing the fallback drawable.
        SdkLogger.log(null, result.c, LogLevel.ERROR, "IMAGE REQUEST LISTENER EXCEPTION", 1);
        ((ShimmerFrameLayout) this.primary).stopShimmer();
        ((ShimmerFrameLayout) this.primary).setVisibility(8);
        ((ImageView) this.secondary).setImageDrawable((Drawable) this.backup);
        ((ImageView) this.secondary).setVisibility(0);
    }

    /**
     * An image request has succeeded: the shimmer stops and is hidden, and the image view becomes
     * visible.
     */
    @Override
    public final void c(coil.request.j_2 request, coil.request.q_2 result) {
        request.getClass();
        ((ShimmerFrameLayout) this.primary).stopShimmer();
        ((ShimmerFrameLayout) this.primary).setVisibility(8);
        ((ImageView) this.secondary).setVisibility(0);
    }

    /**
     * Both the message and the exception are dropped; only an event with null arguments is queued.
     */
    @Override
    public final void error(String str, UnsupportedOperationException unsupportedOperationException) {
        enqueueLog(null);
    }

    @Override
    public final void debug(String str) {
        enqueueLog(null);
    }

    public final String getPrimaryValue() {
        return (String) this.primary;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public final String getSecondaryValue() {
        return (String) this.secondary;
    }

    /**
     * The button's stored height q decides the result. A value of -1 (MATCH_PARENT) takes the
     * height of the primary view. A value of 0 or -2 (WRAP_CONTENT) takes the button's measured
     * height. Any other value is a fixed size and is returned unchanged.
     */
    @Override
    public final int getHeight() {
        int i = ((ExtendedFloatingActionButton) this.backup).q;
        if (i == -1) {
            return ((m0_2) this.primary).getHeight();
        }
        if (i == 0 || i == -2) {
            return ((ExtendedFloatingActionButton) ((ContextHolder) this.secondary).target).getMeasuredHeight();
        }
        return i;
    }

    /**
     * An unset size of 0 becomes -2 (WRAP_CONTENT) in each dimension; for example, p=0 and q=120
     * give params of WRAP_CONTENT by 120.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        int i2 = ((ExtendedFloatingActionButton) this.backup).p;
        if (i2 == 0) {
            i2 = -2;
        }
        int i3 = ((ExtendedFloatingActionButton) this.backup).q;
        return new ViewGroup.LayoutParams(i2, i3 != 0 ? i3 : -2);
    }

    @Override
    public final String getName() {
        return (String) this.primary;
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.backup).j_3;
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.backup).i;
    }

    /**
     * Works like getHeight but uses the stored width p, and for 0 or -2 it asks the ContextHolder
     * for its width.
     */
    @Override
    public final int getWidth() {
        int i = ((ExtendedFloatingActionButton) this.backup).p;
        if (i == -1) {
            return ((m0_2) this.primary).getWidth();
        }
        if (i == 0 || i == -2) {
            return ((ContextHolder) this.secondary).getWidth();
        }
        return i;
    }

    /**
     * When the second argument is a Throwable it is left out, and only the first argument is
     * recorded.
     */
    @Override
    public final void trace(Object obj, Object obj2, String str) {
        if (obj2 instanceof Throwable) {
            enqueueLog(new Object[]{obj});
        } else {
            enqueueLog(new Object[]{obj, obj2});
        }
    }

    /**
     * If the last vararg is a Throwable, the recorded arguments are a copy without it; for
     * example, (a, b, ex) records [a, b]. The format string is never stored.
     */
    @Override
    public final void warn(String str, Object... objArr) {
        Throwable th = null;
        if (!(objArr.length == 0)) {
            Object obj = objArr[objArr.length - 1];
            if (obj instanceof Throwable) {
                th = (Throwable) obj;
            }
        }
        if (th != null) {
            // A trailing Throwable is dropped from the recorded arguments.
            if (objArr.length != 0) {
                Object[] objArr2 = new Object[objArr.length - 1];
                if (objArr2.length > 0) {
                    System.arraycopy(objArr, 0, objArr2, 0, objArr2.length);
                }
                enqueueLog(objArr2);
                return;
            }
            PipelineFunctions.throwIllegalState("non-sensical empty or null argument array");
            return;
        }
        enqueueLog(objArr);
    }

    @Override
    public final void info(Object obj, String str) {
        enqueueLog(new Object[]{obj});
    }

    /**
     * Gathers the names of missing required fields into one message; for example, with both
     * missing the message is "Missing required properties: backendName priority". The payload
     * bytes in secondary are optional and may be null.
     */
    public final BackendContext buildEvent() {
        String str = ((String) this.primary) == null ? " backendName" : "";
        if (((Priority) this.backup) == null) {
            str = str.concat(" priority");
        }
        if (!str.isEmpty()) {
            PipelineFunctions.throwIllegalState("Missing required properties:".concat(str));
            return null;
        }
        return new BackendContext((String) this.primary, (byte[]) this.secondary, (Priority) this.backup);
    }

    /**
     * Abandons a write: it syncs and closes the stream, then deletes the ".new" file, leaving the
     * target and any backup untouched. A null stream does nothing at all, including no delete.
     */
    public final void discardNewFile(FileOutputStream fileOutputStream) {
        File file = (File) this.secondary;
        if (fileOutputStream != null) {
            try {
                fileOutputStream.getFD().sync();
            } catch (IOException e5) {
                Log.e("AtomicFile", "Failed to sync file output stream");
            }
            try {
                fileOutputStream.close();
            } catch (IOException e6) {
                Log.e("AtomicFile", "Failed to close file output stream", e6);
            }
            if (!file.delete()) {
                Log.e("AtomicFile", "Failed to delete new file " + file);
            }
        }
    }

    /**
     * Wraps the arguments in a LogEvent that carries the secondary logger, and appends it to the
     * queue held in backup.
     */
    public final void enqueueLog(Object[] objArr) {
        LogEvent event = new LogEvent();
        System.currentTimeMillis();
        event.logger = (org.slf4j.helpers.a_2) this.secondary;
        Thread.currentThread().getName();
        event.arguments = objArr;
        ((Queue) this.backup).add(event);
    }

    /**
     * Commits a write by syncing, closing, then renaming the ".new" file over the target. Syncing
     * before the rename keeps a renamed file from holding data that is not yet on disk. A null
     * stream is ignored.
     */
    public final void finishWrite(FileOutputStream fileOutputStream) {
        if (fileOutputStream == null) {
            return;
        }
        try {
            fileOutputStream.getFD().sync();
        } catch (IOException e5) {
            Log.e("AtomicFile", "Failed to sync file output stream");
        }
        try {
            fileOutputStream.close();
        } catch (IOException e6) {
            Log.e("AtomicFile", "Failed to close file output stream", e6);
        }
        safeRename((File) this.secondary, (File) this.primary);
    }

    /**
     * Rejects null with a NullPointerException, so a non-null backendName is kept once set.
     */
    public final void setBackendName(String str) {
        if (str != null) {
            this.primary = str;
        } else {
            ThrowingPredicate.throwNullPointer("Null backendName");
        }
    }

    /**
     * Returns a stream on the ".new" file; the target itself is replaced only by finishWrite. If
     * the first open fails because the parent directory is missing, the directories are created
     * and the open is retried once.
     */
    public final FileOutputStream openForWrite() throws IOException {
        File file = (File) this.secondary;
        File file2 = (File) this.backup;
        // A leftover backup from an interrupted write is restored first.
        if (file2.exists()) {
            safeRename(file2, (File) this.primary);
        }
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e5) {
            // mkdirs returns false when it created nothing, which leads to the "Failed to create
            // directory" error.
            if (file.getParentFile().mkdirs()) {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e6) {
                    throw new IOException("Failed to create new file " + file, e6);
                }
            }
            PipelineFunctions.throwIOExceptionPrefixed(file, "Failed to create directory for ");
            return null;
        }
    }

    /**
     * Fills all three slots directly; the image-listener role passes the shimmer view, the image
     * view and the fallback drawable, in that order.
     */
    public AtomicFileStore(Object obj, Object obj2, Object obj3) {
        this.primary = obj;
        this.secondary = obj2;
        this.backup = obj3;
    }

    /**
     * Sizing role: only the button is stored, and primary and secondary start as null.
     */
    public AtomicFileStore(HostView hostView) {
        this.backup = hostView;
    }

    /**
     * Null-checks emptySet, list2 and emptySet2, then keeps list, emptySet and list2; emptySet2 is
     * checked but not stored.
     */
    public AtomicFileStore(List list, EmptySet emptySet, List list2, EmptySet emptySet2) {
        emptySet.getClass();
        list2.getClass();
        emptySet2.getClass();
        this.primary = list;
        this.secondary = emptySet;
        this.backup = list2;
    }

    /**
     * A Signature, Cipher or Mac goes into primary, secondary or backup respectively, and the
     * other two slots stay null.
     */
    public AtomicFileStore(Signature signature) {
        this.primary = signature;
        this.secondary = null;
        this.backup = null;
    }

    public AtomicFileStore(Cipher cipher) {
        this.secondary = cipher;
        this.primary = null;
        this.backup = null;
    }

    public AtomicFileStore(Mac mac) {
        this.backup = mac;
        this.secondary = null;
        this.primary = null;
    }

    /**
     * Leaves all three slots null.
     */
    public AtomicFileStore() {
    }
}
