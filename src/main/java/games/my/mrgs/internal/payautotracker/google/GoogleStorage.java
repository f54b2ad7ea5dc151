/*
 * Gives suspending access to stored receipt data under one directory: unsent receipts, read back
 * as UnsentReceipt lists, and ids of receipts already validated. Each public method switches to
 * the IO dispatcher with withContext and hands this instance to a separate block function, so
 * those blocks can reach the shared mutex, deferred, key and id set through the public fields.
 */
package games.my.mrgs.internal.payautotracker.google;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Keeps receipt data under directory. Each method hands its block to withContext and either passes the
 * suspended marker through or returns the outcome.
 */
public final class GoogleStorage {
    public final File directory;
    public final byte[] key;
    public final Mutex mutex;
    /**
     * Created incomplete with no parent job, so anything awaiting it waits until some code
     * completes it.
     */
    public final CompletableDeferred scope;
    /**
     * In-memory id set: insertion order is kept and a duplicate id is stored once.
     */
    public final LinkedHashSet<String> validatedIds;

    public GoogleStorage(File directory, byte[] key) {
        this.directory = directory;
        this.key = key;
        mutex = MutexKt.Mutex(false);
        scope = CompletableDeferredKt.CompletableDeferred(null);
        validatedIds = new LinkedHashSet<>();
    }

    /**
     * Static helper behind getUnsentFile; it only builds the path and touches no disk, so the file
     * may not exist yet.
     */
    public static final File unsentFile(GoogleStorage storage) {
        return new File(storage.directory, "unsent");
    }

    public final File getUnsentFile() {
        return unsentFile(this);
    }

    public final Object addValidatedReceiptIds(LinkedHashSet ids, Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> GoogleStorageAddValidatedReceiptIdsKt.addValidatedReceiptIds(this, ids, c), continuation);
        // When withContext suspends it returns COROUTINE_SUSPENDED, which has to be passed up
        // unchanged so the caller suspends too; otherwise the block has finished and its value is
        // discarded in favour of Unit. The other Unit wrappers below repeat this.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object prepare(Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> GoogleStoragePrepareKt.prepare(this, c), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object readUnsentReceipts(Continuation<? super List<UnsentReceipt>> continuation) {
        // Returns the block's list straight through; the suspended marker needs no special case
        // because it is passed up like any other value.
        return BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> GoogleStorageReadUnsentReceiptsKt.readUnsentReceipts(this, c), continuation);
    }

    public final Object readValidatedReceiptIds(Continuation<? super java.util.Set<String>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> GoogleStorageReadValidatedReceiptIdsKt.readValidatedReceiptIds(this, c), continuation);
    }

    public final Object removeUnsentReceipts(List receipts, Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> GoogleStorageRemoveUnsentReceiptsKt.removeUnsentReceipts(this, receipts, c), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object writeUnsentReceipts(ArrayList receipts, Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> GoogleStorageWriteUnsentReceiptsKt.writeUnsentReceipts(this, receipts, c), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
