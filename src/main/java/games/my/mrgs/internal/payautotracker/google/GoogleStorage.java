package games.my.mrgs.internal.payautotracker.google;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.f1_2;
import kotlinx.coroutines.k0_2;

/**
 * Keeps receipt data under directory. Each method hands its block to b0_2.N and either passes the
 * suspended marker through or returns the outcome.
 */
public final class GoogleStorage {
    public final File directory;
    public final byte[] key;
    public final kotlinx.coroutines.sync.a_2 mutex;
    public final f1_2 scope;
    /**
     * Insertion order is kept and duplicate ids are stored once.
     */
    public final LinkedHashSet validatedIds;

    public GoogleStorage(File directory, byte[] key) {
        this.directory = directory;
        this.key = key;
        mutex = new kotlinx.coroutines.sync.a_2();
        scope = b0_2.c();
        validatedIds = new LinkedHashSet<>();
    }

    /**
     * Static so that the coroutine blocks can locate the file; it is always named "unsent" inside
     * directory.
     */
    public static final File unsentFile(GoogleStorage storage) {
        return new File(storage.directory, "unsent");
    }

    /**
     * The suspended marker must be returned unchanged so the caller suspends; any other result is
     * dropped and Unit returned.
     */
    public final Object addValidatedReceiptIds(LinkedHashSet ids, mf.a_2 continuation) {
        pi.d_2 dispatcher = k0_2.a;
        Object result = b0_2.N(pi.c_2.f, new GoogleStorage$addValidatedReceiptIds$2(ids, this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object prepare(mf.a_2 continuation) {
        pi.d_2 dispatcher = k0_2.a;
        Object result = b0_2.N(pi.c_2.f, new GoogleStorage$prepare$2(this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the writers, this returns the block's result itself, since the caller needs the
     * receipts read.
     */
    public final Object readUnsentReceipts(mf.a_2 continuation) {
        pi.d_2 dispatcher = k0_2.a;
        return b0_2.N(pi.c_2.f, new GoogleStorage$readUnsentReceipts$2(this, null), continuation);
    }

    public final Object readValidatedReceiptIds(mf.a_2 continuation) {
        pi.d_2 dispatcher = k0_2.a;
        return b0_2.N(pi.c_2.f, new GoogleStorage$readValidatedReceiptIds$2(this, null), continuation);
    }

    public final Object removeUnsentReceipts(List receipts, mf.a_2 continuation) {
        pi.d_2 dispatcher = k0_2.a;
        Object result = b0_2.N(pi.c_2.f, new GoogleStorage$removeUnsentReceipts$2(receipts, this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object writeUnsentReceipts(ArrayList receipts, mf.a_2 continuation) {
        pi.d_2 dispatcher = k0_2.a;
        Object result = b0_2.N(pi.c_2.f, new GoogleStorage$writeUnsentReceipts$2(receipts, this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
