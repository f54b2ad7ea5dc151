/*
 * Opens the SDK's SQLite database file at schema version 9 and builds its schema from the
 * SQLiteContracts steps. A fresh install creates the tables and then applies each version step
 * from 3 to 9. A downgrade changes nothing.
 */
package com.eltenix.analytics.internal.storage.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.eltenix.analytics.internal.logger.Logger

internal class SQLiteBase(
    context: Context,
    private val sqlContract: SQLiteContracts
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        const val DATABASE_VERSION = 9
        const val DATABASE_NAME = "eltenix.db"
    }

    override fun onCreate(db: SQLiteDatabase) {

        Logger.debug("[Database Module] It's a clean launch of the SDK")
        Logger.debug("[Database Module] Successfully opened connection to database at ${db.path}", null)

        // Steps run in version order. updateV5 does its own work through db, while the others
        // return SQL strings that are executed here one by one.
        sqlContract.createTables().forEach { db.execSQL(it) }
        sqlContract.updateV3(db).forEach { db.execSQL(it) }
        sqlContract.updateV4().forEach { db.execSQL(it) }
        sqlContract.updateV5(db)
        sqlContract.updateV6(db).forEach { db.execSQL(it) }
        sqlContract.updateV7().forEach { db.execSQL(it) }
        sqlContract.updateV8().forEach { db.execSQL(it) }
        sqlContract.updateV9(db).forEach { db.execSQL(it) }
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any upgrade, whatever oldVersion is, replays the whole onCreate sequence, including its
        // clean-launch log messages.
        onCreate(db)
    }

}
