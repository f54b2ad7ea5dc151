/*
 * Looks up the SystemIdInfo row for one work spec ID and generation. It returns the first match,
 * or null when no row exists.
 */
package app.work.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;

import app.ui.MiscUtils;

public interface SystemIdInfoDao {
    default SystemIdInfo getSystemIdInfo(WorkGenerationalId workGenerationalId) {
        String workSpecId = workGenerationalId.workSpecId;
        int generation = workGenerationalId.generation;
        // The default method assumes the implementing object is an a_2; any other implementation
        // throws ClassCastException here.
        games.my.mrgs.notifications.internal.a_2 dao = (games.my.mrgs.notifications.internal.a_2) this;
        RoomSQLiteQuery query = RoomSQLiteQuery.a(2,
                "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        query.bindString(1, workSpecId);
        query.bindLong(2, generation);
        RoomDatabase database = (WorkDatabase_Impl) dao.d;
        // Room's transaction check runs before the query is issued.
        database.assertNotSuspendingTransaction();
        SystemIdInfo systemIdInfo = null;
        Cursor cursor = database.query(query, null);
        try {
            int workSpecIdColumn = MiscUtils.getColumnIndex(cursor, "work_spec_id");
            int generationColumn = MiscUtils.getColumnIndex(cursor, "generation");
            int systemIdColumn = MiscUtils.getColumnIndex(cursor, "system_id");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String rowWorkSpecId = cursor.getString(workSpecIdColumn);
                int rowGeneration = cursor.getInt(generationColumn);
                int systemId = cursor.getInt(systemIdColumn);
                systemIdInfo = new SystemIdInfo(rowWorkSpecId, rowGeneration, systemId);
            }
        } finally {
            // Runs whether or not reading throws, so on every path the cursor is closed and the
            // query released.
            cursor.close();
            query.release();
        }
        return systemIdInfo;
    }
}
