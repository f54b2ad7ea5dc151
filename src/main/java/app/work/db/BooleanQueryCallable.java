/*
 * Runs a Room query and turns the first column of its first row into a Boolean. A nonzero value
 * gives true, and no rows gives false.
 */
package app.work.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class BooleanQueryCallable implements Callable<Boolean> {
    public final WorkDatabaseHolder dao;
    public final RoomSQLiteQuery query;

    public BooleanQueryCallable(WorkDatabaseHolder workDatabaseHolder, RoomSQLiteQuery roomQuery) {
        this.dao = workDatabaseHolder;
        this.query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Boolean call() {
        Cursor query = this.dao.database.query(this.query, null);
        try {
            // The cursor is closed on both the return path and the error path, and errors are
            // rethrown unchanged.
            Boolean valueOf = Boolean.valueOf(query.moveToFirst() ? query.getInt(0) != 0 : false);
            query.close();
            return valueOf;
        } catch (Throwable error) {
            query.close();
            throw error;
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // The query is released only when this object is garbage-collected, not after call.
        this.query.release();
    }
}
