/*
 * Runs one of three background jobs picked by taskId. Task 0 restores an encrypted request buffer
 * from disk into TransferManager.pendingRequests and waits briefly for the advertising ID. It then
 * loops under TransferManager.lock, draining metrics, flushing the logger and sending due data
 * between timed waits on its condition. Task 1 copies TransferManager2's ready and sending records
 * and saves them through apiConfig. Other ids load EmojiCompat inside a trace section.
 */
package games.my.mrgs.internal;

import android.os.Trace;
import android.util.Log;

import crypto.CipherUtils;

import dispatch.OpenUdidCallback;

import androidx.emoji2.text.EmojiCompat;

import games.my.mrgs.MRGSDevice;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import util.StringUtils;


public final class BackgroundTask implements Runnable {
    public final int taskId;

    public BackgroundTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                List pendingList = null;
                AbstractMap timeoutMap = null;
                final byte[] bytes = StringUtils.readBytes(StringUtils.getBasePath().concat("sendBuf.buf"));
                if (bytes != null) {
                    ByteArrayInputStream stream = null;
                    // The cipher key comes from ReflectionHelper. A failed read or decryption gives
                    // null, and nothing is restored.
                    final byte[] data = CipherUtils.applyCipher(bytes, ReflectionHelper.decodeChars(ReflectionHelper.encodedData2).getBytes(), true);
                    if (data != null) {
                        try {
                            stream = new ByteArrayInputStream(data);
                            // Any failure, such as corrupt data, is logged and leaves pendingList
                            // null, so the queue is untouched.
                            pendingList = (List) new ObjectInputStream(stream).readObject();
                        }
                        catch (final Exception ex) {
                            Log.e("MRGService", ex.getMessage(), ex);
                        }
                        if (pendingList != null) {
                            synchronized (TransferManager.pendingRequests) {
                                // Index 0 puts restored requests ahead of any queued since
                                // startup, in their saved order.
                                TransferManager.pendingRequests.addAll(0, pendingList);
                            }
                        }
                    }
                }

                // Checks for the advertising ID at most five times, one second apart, and carries
                // on either way.
                for (int i = 0; i < 5; ++i) {
                    if (MRGSDevice.getInstance().isAdvertisingIdSet()) {
                        break;
                    }
                    try {
                        Thread.sleep(1000L);
                    }
                    catch (final InterruptedException ex2) {}
                }

                // Sends queued data periodically; metrics are sent at most once per 300 time units.
                while (true) {
                    TransferManager.lock.lock();
                    try {
                        // retryCount holds the time of the last drain: with it at 1000, a time of
                        // 1250 skips the drain and 1300 runs it and stores 1300.
                        if (CipherUtils.currentTime() - TransferManager.retryCount >= 300) {
                            TransferManager.retryCount = CipherUtils.currentTime();
                            timeoutMap = TransferManager.drainMetrics();
                            if (timeoutMap.size() > 0) {
                                MRGSDevice.getInstance()
                                        .getOpenUDID(new OpenUdidCallback(timeoutMap, 5));
                            }
                        }
                        TransferManager.logger.flush();
                        TransferManager.sendIfDue();
                        // await releases the lock while waiting, so another thread can take it and
                        // signal the condition to wake this loop before five seconds pass.
                        TransferManager.condition.await(5L, TimeUnit.SECONDS);
                    } catch (final InterruptedException ex8) {
                        // An interrupt sends pending requests at once, and the loop then resumes.
                        TransferManager.sendPending();
                    } finally {
                        TransferManager.lock.unlock();
                    }
                }
            case 1:
                try {
                    synchronized (TransferManager2.sendingBuffer) {
                        final LinkedBlockingQueue readyQueue = TransferManager2.readyQueue;
                        // Ready records come first, then the sending buffer; only the buffer's
                        // monitor is held while copying.
                        final ArrayList records = new ArrayList(TransferManager2.sendingBuffer.size() + readyQueue.size());
                        records.addAll(readyQueue);
                        records.addAll(TransferManager2.sendingBuffer);
                        TransferManager2.apiConfig.saveRequests(records);
                    }
                }
                catch (final Throwable t4) {
                    Log.e("MRGService", t4.getMessage(), t4);
                }
                break;
            default:
                try {
                    int level = android.os.Build.VERSION.SDK_INT;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // EmojiCompat.get() throws when no instance is configured, hence this check.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                }
                finally {
                    int level = android.os.Build.VERSION.SDK_INT;
                    // Ending the section in finally keeps the trace begin and end paired even when
                    // load throws.
                    Trace.endSection();
                }
                break;
        }
    }
}
