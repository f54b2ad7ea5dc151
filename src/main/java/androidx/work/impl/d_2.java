/*
 * Packs three untyped arguments and a kind code so that one Callable can carry any of three
 * unrelated jobs. call() casts the arguments to the types its branch expects, so the constructor's
 * argument order must match the kind or a ClassCastException surfaces only when call() runs. Kind
 * 0 reads from a WorkDatabase, kind 1 delegates to jx4.a, and any other kind submits a task to an
 * executor.
 */
package androidx.work.impl;

import android.graphics.Point;
import android.view.Display;

import app.core.AdvertisingIdHolder;
import app.holder.MultiRoleHolder;
import app.work.db.WorkDatabaseHolder;
import executor.ExecutorHolder;

import io.bidmachine.media3.exoplayer.source.d0_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import yads.jx4;

public final class d_2 implements Callable {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public d_2(Object first, Object second, Object third, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    // Runs one of three unrelated tasks, chosen by c.
    @Override
    public final Object call() {
        switch (c) {
            case 0:
                // Kind 0 has a side effect: it fills the caller's list with the tags for the given
                // id, then returns the work looked up by that same id.
                e_2 owner = (e_2) d;
                ArrayList arrayList = (ArrayList) e;
                String lastInsertedId = (String) f;
                WorkDatabase database = owner.e;
                arrayList.addAll(((MultiRoleHolder) database.workTagDao()).getTagsForWorkSpec(lastInsertedId));
                return ((WorkDatabaseHolder) database.workSpecDao()).getWorkById(lastInsertedId);
            case 1:
                return jx4.a((Display) d, (Point) e, (jx4) f);
            default:
                // Every kind other than 0 and 1 lands here, and the result is the Future that
                // submit returns, not the value the callable produces.
                final ExecutorHolder holder = (ExecutorHolder) d;
                final Callable callable = (Callable) e;
                final AdvertisingIdHolder adId = (AdvertisingIdHolder) f;
                ExecutorService executor = holder.executorService;
                d0_2 task = new d0_2(17, callable, adId);
                return executor.submit(task);
        }
    }
}
