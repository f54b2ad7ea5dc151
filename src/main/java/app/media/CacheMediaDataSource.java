/*
 * Serves media bytes to the platform player from files that a download is still filling. readAt
 * and getSize read the ProxyCache's files and fields under its lock, waiting in short timed steps
 * while the needed bytes or the length are missing. close shuts the cache file and removes this
 * source from the shared map.
 */
package app.media;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import cache.ProxyCache;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheMediaDataSource extends MediaDataSource {
    public static final ConcurrentHashMap CACHE_BY_KEY = new ConcurrentHashMap<>();

    public final Context context;
    /**
     * The value -2147483648 marks the length as not yet known.
     */
    public long totalLength = -2147483648L;
    public final ProxyCache proxyCache;
    public final rz source;

    public CacheMediaDataSource(Context context, rz source) {
        this.context = context;
        this.source = source;
        proxyCache = new ProxyCache(source);
    }

    @Override
    public final void close() {
        source.dg();
        ProxyCache proxyCache = this.proxyCache;
        if (proxyCache != null) {
            try {
                if (!proxyCache.closed) {
                    proxyCache.accessFile.close();
                }
                if (proxyCache.partialFile != null) {
                    proxyCache.partialFile.setLastModified(System.currentTimeMillis());
                }
                if (proxyCache.cacheFile != null) {
                    proxyCache.cacheFile.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable error) {
                com.bytedance.sdk.openadsdk.fpz.rz.kgy(error, "", "", "", 296);
            }
            // Set even when closing the file throws, so readAt loops stop afterwards.
            proxyCache.closed = true;
        }
        CACHE_BY_KEY.remove(source.xh());
    }

    @Override
    public final long getSize() throws IOException {
        if (totalLength != -2147483648L) {
            return totalLength;
        }
        // A null context or an empty dg() result returns -1 without storing it, so later calls try
        // again.
        if (context != null && !TextUtils.isEmpty(source.dg())) {
            ProxyCache proxyCache = this.proxyCache;
            boolean timedOut = false;
            if (proxyCache.cacheFile.exists()) {
                proxyCache.contentLength = proxyCache.cacheFile.length();
            } else {
                synchronized (proxyCache.lock) {
                    // poll until the length is known, the cache is closed or the wait runs out
                    int i = 0;
                    // Each pass adds 15 to i and waits up to 5 ms. The loop therefore gives up on
                    // the 1,334th pass, when i reaches 20,010.
                    while (proxyCache.contentLength == -2147483648L && !proxyCache.closed) {
                        i += 15;
                        try {
                            proxyCache.lock.wait(5L);
                        } catch (InterruptedException e) {
                            com.bytedance.sdk.openadsdk.fpz.rz.kgy(e, "", "", "", 354);
                            throw new IOException("total length InterruptException");
                        }
                        if (i > 20000) {
                            timedOut = true;
                            break;
                        }
                    }
                }
            }
            // A timeout stores -1 permanently. If the cache closed first, the unknown marker is
            // stored instead, so the next call looks again.
            totalLength = timedOut ? -1L : proxyCache.contentLength;
            return totalLength;
        }
        return -1L;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        ProxyCache proxyCache = this.proxyCache;
        try {
            // Reading at exactly the known length signals end of data.
            if (position == proxyCache.contentLength) {
                return -1;
            }
            int waited = 0;
            int read = 0;
            while (!proxyCache.closed) {
                synchronized (proxyCache.lock) {
                    File cacheFile = proxyCache.cacheFile;
                    // Bytes below this limit are on disk. The limit is the complete file's length
                    // once that file exists, and the partial file's length until then.
                    if (position < (cacheFile.exists() ? cacheFile.length() : proxyCache.partialFile.length())) {
                        proxyCache.accessFile.seek(position);
                        read = proxyCache.accessFile.read(buffer, offset, size);
                    } else {
                        // not written yet: wait for the download to catch up
                        waited += 33;
                        // The wanted position is published in waitingPosition during the wait and
                        // reset to -1 afterwards.
                        proxyCache.waitingPosition = position;
                        proxyCache.lock.wait(33L);
                        proxyCache.waitingPosition = -1L;
                    }
                }
                if (read > 0) {
                    return read;
                }
                // After an empty read, fails if loader.kgy() holds, the status is not -100, and
                // the download is unfinished or its length is -1.
                if (proxyCache.loader.kgy() && proxyCache.statusCode != -100
                        && (!proxyCache.finished || proxyCache.contentLength == -1L)) {
                    throw new IOException();
                }
                // Each wait adds 33, so the 607th wait (total 20,031) ends in
                // SocketTimeoutException.
                if (waited >= 20000) {
                    throw new SocketTimeoutException();
                }
            }
            return -1;
        } catch (Throwable error) {
            // Any other throwable becomes a bare IOException without its cause.
            if (error instanceof IOException) {
                throw (IOException) error;
            }
            throw new IOException();
        }
    }
}
