/*
 * Holds the SQL schema for the analytics store on SQLite: a CREATE TABLE statement for each table
 * plus a series of numbered upgrade steps. createTables returns the statements for a new database.
 * Each updateVn step returns the statements for one schema step, except updateV5, which runs its
 * statements itself. The steps that add a column first read the table's column names and return an
 * empty list when the column is already there, so repeating them yields no statements. Every
 * CREATE uses IF NOT EXISTS, so running one again leaves an existing table and its rows as they
 * are.
 */
package com.eltenix.analytics.internal.storage.sqlite

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

internal object SQLiteContracts : BaseColumns {
    /**
     * BaseColumns._ID is "_id". Copying it into a private const lets the const val strings below
     * concatenate it at compile time. The foreign keys that write users(_id) or projects(_id)
     * literally name the same column.
     */
    private const val _ID = BaseColumns._ID

    /**
     * This is a function rather than a constant so that updateV5 can build an identical table
     * under the name usersTemp. The column order here must match the existing users table, because
     * updateV5 copies rows with SELECT * by position.
     */
    private fun createUserTable(tableName: String) = "CREATE TABLE IF NOT EXISTS $tableName (" +
            "$_ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "projectId INTEGER NOT NULL CONSTRAINT users_projects_id_fk REFERENCES projects ($_ID),\n" +
            "level INTEGER DEFAULT 1 NOT NULL,\n" +
            "sessionId INTEGER,\n" +
            "userId TEXT,\n" +
            "previousUserId TEXT,\n" +
            "lastForegroundTime INTEGER,\n" +
            "lastBackgroundTime INTEGER,\n" +
            "isDefaultUser INTEGER,\n" +
            "isResourceAggregationEnable INTEGER \n" +
            ");"


    /**
     * applicationKey is UNIQUE, so inserting a second project row with the same key fails unless
     * the insert chooses a conflict strategy. configuration defaults to the text '{}' and
     * isMigrated defaults to 0.
     */
    private const val createTableProjects = "CREATE TABLE IF NOT EXISTS " +
            "projects (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "applicationKey TEXT NOT NULL UNIQUE,\n" +
            "activeUserId INTEGER,\n" +
            "trackingAvailable INTEGER,\n" +
            "applicationBundle TEXT,\n" +
            "applicationVersion TEXT,\n" +
            "applicationBuildVersion TEXT,\n" +
            "configuration TEXT DEFAULT '{}' NOT NULL,\n" +
            "isReferralSent TEXT,\n" +
            "savedTime INTEGER,\n" +
            "categoriesVersion INTEGER,\n" +
            "isMigrated INTEGER DEFAULT 0 NOT NULL\n" +
            ");"

    /**
     * Events, reports, level resources, currency accruals, tutorial marks, people cards and
     * experiment states link to users through userId. Device identifiers, payment marks,
     * subscriptions, auto purchase marks and the A/B test project and experiment tables link to
     * projects through projectId. Remote config rows carry both. SQLite checks these REFERENCES
     * clauses only when foreign key enforcement is on for the connection.
     */
    private const val createTableEvents: String = "CREATE TABLE IF NOT EXISTS " +
            "events (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "userId INTEGER CONSTRAINT events_users_id_fk REFERENCES users(_id),\n" +
            "code TEXT,\n" +
            "eventJson TEXT\n" +
            ");"

    private const val createTableReports: String = "CREATE TABLE IF NOT EXISTS " +
            "reports (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "userId INTEGER CONSTRAINT reports_users_id_fk REFERENCES users(_id),\n" +
            "packagesJson TEXT,\n" +
            "uuid TEXT DEFAULT '{}' NOT NULL\n" +
            ");"

    private const val createTableLevelResources: String = "CREATE TABLE IF NOT EXISTS " +
            "levelResource (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "userId INTEGER CONSTRAINT levelResource_users_id_fk REFERENCES users(_id),\n" +
            "type INTEGER NOT NULL,\n" +
            "name TEXT,\n" +
            "amount INTEGER NOT NULL\n" +
            ");"

    private const val createTableCurrencyAccrualResources: String = "CREATE TABLE IF NOT EXISTS " +
            "currencyAccrualResources (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "userId INTEGER CONSTRAINT currencyAccrualResources_users_id_fk REFERENCES users(_id),\n" +
            "type INTEGER NOT NULL,\n" +
            "name TEXT,\n" +
            "amount INTEGER NOT NULL,\n" +
            "source TEXT,\n" +
            "timestamp INTEGER NOT NULL\n" +
            ");"

    /**
     * This table is created without eltenixIdTimestamp and isValid, which updateV3 and updateV6
     * add later. A new database built from createTables reaches the full column set only after
     * those steps run as well.
     */
    private const val createTableDeviceIdentifiers = "CREATE TABLE IF NOT EXISTS " +
            "deviceIdentifiers (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
            "projectId INTEGER NOT NULL CONSTRAINT identifiers_projects_id_fk REFERENCES projects ($_ID),\n" +
            "deviceIdentifier TEXT,\n" +
            "previousDeviceIdentifier TEXT,\n" +
            "eltenixId INTEGER,\n" +
            "crossPlatformEltenixId INTEGER,\n" +
            "uuid TEXT\n" +
            ");"

    private const val createElteNixUuidEntry = "CREATE TABLE IF NOT EXISTS " +
            "elteNixUuid (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
            "uuid TEXT\n" +
            ");"

    private const val createTablePaymentMarks: String = "CREATE TABLE IF NOT EXISTS " +
            "paymentMarks (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "projectId INTEGER CONSTRAINT realPaymentMarks_projects_id_fk REFERENCES projects(_id),\n" +
            "orderId TEXT\n" +
            ");"

    private const val createTableTutorialMarks: String = "CREATE TABLE IF NOT EXISTS " +
            "tutorialMarkEntry (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "userId INTEGER CONSTRAINT tutorialMarkEntry_users_id_fk REFERENCES users(_id),\n" +
            "step INTEGER\n" +
            ");"

    /**
     * json defaults to an empty JSON array, and the updated and cleared flags default to 0. A row
     * inserted with only userId therefore has every column filled.
     */
    private const val createPeopleCardEntry = "CREATE TABLE IF NOT EXISTS " +
            "peopleCards (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "userId INTEGER CONSTRAINT peopleCardEntry_users_id_fk REFERENCES  users(_id),\n" +
            "json TEXT DEFAULT '[]',\n" +
            "updated INTEGER DEFAULT 0 NOT NULL,\n" +
            "cleared INTEGER DEFAULT 0 NOT NULL,\n" +
            "changedKeys TEXT\n" +
            ");"


    /**
     * This table has no project or user column, so its rows stand apart from both.
     */
    private const val createTableMessagingCategory = "CREATE TABLE IF NOT EXISTS " +
            "messagingCategory (\n" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
            "identifier TEXT,\n" +
            "buttons TEXT" + ");"

    /**
     * This table is not in createTables. A database gets it through updateV8, and gets its
     * isInvalidated column through updateV9.
     */
    private const val createTableRemoteConfigParameters = "CREATE TABLE IF NOT EXISTS " +
            "remoteConfigParameters (\n" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
            "projectId INTEGER NOT NULL CONSTRAINT remoteConfigParameters_projects_id_fk REFERENCES projects ($_ID),\n" +
            "userId INTEGER CONSTRAINT RemoteConfigParameters_users_id_fk REFERENCES users(_id) ,\n" +
            "remoteVersion INTEGER DEFAULT 0 NOT NULL,\n" +
            "defaults TEXT, \n" +
            "parameters TEXT \n" +
            ");"

    private const val createSdkToolsTable = "CREATE TABLE IF NOT EXISTS " +
            "sdkTools (\n" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
            "metadata TEXT DEFAULT '[]');"

    /**
     * The three A/B test tables are not in createTables and come from updateV4.
     * abTestExperimentsState points its experimentId at the row _id of abTestExperiments, not at
     * that table's own experimentId column.
     */
    private const val createTableAbTestsProject = "CREATE TABLE IF NOT EXISTS " +
            "abTestProject (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "projectId INTEGER NOT NULL CONSTRAINT abTests_id_fk REFERENCES projects ($_ID),\n" +
            "version INTEGER NOT NULL,\n" +
            "userProperties TEXT\n" +
            ");"

    private const val createTableAbTestExperiments = "CREATE TABLE IF NOT EXISTS " +
            "abTestExperiments (\n" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
            "projectId INTEGER NOT NULL CONSTRAINT abtest_experiments_state_id_fk REFERENCES projects ($_ID),\n" +
            "experimentId INTEGER,\n" +
            "creationDate INTEGER, \n" +
            "updateDate INTEGER, \n" +
            "completionDate INTEGER, \n" +
            "isTesting INTEGER DEFAULT 0 NOT NULL, \n" +
            "parameters TEXT, \n" +
            "conditions TEXT \n" +
            ");"

    private const val createTableAbTestExperimentsState = "CREATE TABLE IF NOT EXISTS " +
            "abTestExperimentsState (\n" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
            "userId INTEGER CONSTRAINT experimentsStateEntry_users_id_fk REFERENCES users(_id) ,\n" +
            "experimentId INTEGER CONSTRAINT experimentsStateEntry_exp_id_fk REFERENCES abTestExperiments(_id) ,\n" +
            "runAbility TEXT, \n" +
            "involvement TEXT \n" +
            ");"

    private const val createSubscriptionTable = "CREATE TABLE IF NOT EXISTS " +
            "subscriptions (\n" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
            "projectId INTEGER NOT NULL CONSTRAINT identifiers_projects_id_fk REFERENCES projects ($_ID),\n" +
            "alreadySendRestoreEvent INTEGER DEFAULT 0 NOT NULL \n" +
            ");"

    private const val createTableAutoPurchasesMarks = "CREATE TABLE IF NOT EXISTS " +
            "autoPurchasesMarks (" +
            _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "projectId INTEGER CONSTRAINT autoPurchasesMarks_projects_id_fk REFERENCES projects(_id),\n" +
            "orderId TEXT\n" +
            ");"

    /**
     * Returns the statements for a new database, with projects first and users second. The A/B
     * test, remote config and auto purchase tables are left out and come from updateV4, updateV7
     * and updateV8.
     */
    internal fun createTables() : List<String> {
        return listOf(createTableProjects, createUserTable("users"), createTableEvents, createTableReports, createTableLevelResources,
            createTableCurrencyAccrualResources, createTableDeviceIdentifiers, createElteNixUuidEntry,
            createTablePaymentMarks, createTableTutorialMarks, createPeopleCardEntry, createTableMessagingCategory,
            createSdkToolsTable, createSubscriptionTable)
    }

    /**
     * SQLite's ADD COLUMN fails when the column already exists, which is why updateV3 checks the
     * column names before returning this statement.
     */
    private const val updateIdentifiersTable = "ALTER TABLE " +
            "deviceIdentifiers" + " ADD COLUMN " +
            "eltenixIdTimestamp" + " INTEGER"

    internal fun updateV3(db: SQLiteDatabase): List<String> {
        var ret = listOf<String>()

        // The query serves only to get column names. A cursor knows its result columns even when
        // deviceIdentifiers has no rows, and the cursor is closed straight after.
        val cursor = db.rawQuery("SELECT * FROM " + "deviceIdentifiers", null)
        val columnNames = cursor.columnNames
        cursor.close()

        // On a table built by createTableDeviceIdentifiers, the names are _id, projectId,
        // deviceIdentifier, previousDeviceIdentifier, eltenixId, crossPlatformEltenixId and uuid,
        // so the ALTER is returned. Once eltenixIdTimestamp exists, the list stays empty.
        if (!columnNames.contains("eltenixIdTimestamp")) {
            ret = listOf(updateIdentifiersTable)
        }

        return ret
    }

    /**
     * Returns the three A/B test CREATE statements unconditionally; because of IF NOT EXISTS,
     * repeating them leaves existing tables untouched.
     */
    internal fun updateV4(): List<String> {
        return listOf(createTableAbTestsProject, createTableAbTestExperiments, createTableAbTestExperimentsState)
    }

    // Rebuilds the users table when it carries an index (e.g. an auto index from an old schema)
    internal fun updateV5(db: SQLiteDatabase) {
        var autoIndexFlag = ""

        // Every index on users counts, including the automatic one SQLite makes for a UNIQUE
        // constraint. An INTEGER PRIMARY KEY, as in createUserTable, gets no separate index.
        val cursorAutoIndexFlag = db.rawQuery("PRAGMA INDEX_LIST('users')", null)
        if (cursorAutoIndexFlag.moveToFirst()){
            do {
                autoIndexFlag = cursorAutoIndexFlag.getString(cursorAutoIndexFlag.getColumnIndex("name"))
            } while(cursorAutoIndexFlag.moveToNext())
        }
        cursorAutoIndexFlag.close()

        // A users table with one index named sqlite_autoindex_users_1 leaves that name here, so
        // the table is rebuilt. With no indexes the string is empty and nothing runs.
        if(autoIndexFlag.isNotEmpty()) {
            // Built from createUserTable, so the copy has the current column list and constraints
            // but no indexes.
            db.execSQL(createUserTable("usersTemp"))
            // SELECT * fills columns by position, so users must have exactly the columns of
            // createUserTable in the same order. Otherwise the insert fails or puts values into
            // the wrong columns.
            db.execSQL("INSERT INTO usersTemp SELECT * FROM users")
            db.execSQL("DROP TABLE IF EXISTS users")
            db.execSQL("ALTER TABLE usersTemp RENAME TO users")
        }
    }

    /**
     * SQLite applies DEFAULT 1 to every row already present when the column is added, so existing
     * identifiers read as 1.
     */
    private const val updateIdentifiersTableAddIsValidField = "ALTER TABLE " +
            "deviceIdentifiers" + " ADD COLUMN " +
            "isValid" + " INTEGER DEFAULT 1"
    /**
     * Uses the same check as updateV3: the column names from a SELECT * cursor decide whether the
     * isValid ALTER or an empty list is returned.
     */
    internal fun updateV6(db: SQLiteDatabase): List<String> {
        var ret = listOf<String>()

        val cursor = db.rawQuery("SELECT * FROM " + "deviceIdentifiers", null)
        val columnNames = cursor.columnNames
        cursor.close()

        if (!columnNames.contains("isValid")) {
            ret = listOf(updateIdentifiersTableAddIsValidField)
        }

        return ret
    }

    /**
     * Unconditional; IF NOT EXISTS keeps an existing autoPurchasesMarks table.
     */
    internal fun updateV7() : List<String> {
        return listOf(createTableAutoPurchasesMarks)
    }

    /**
     * This table must exist before updateV9 runs, because updateV9's SELECT on
     * remoteConfigParameters throws an SQLiteException when the table is missing.
     */
    internal fun updateV8(): List<String> {
        return listOf(createTableRemoteConfigParameters)
    }

    /**
     * Existing rows get 0 for isInvalidated through the column default.
     */
    private const val addIsInvalidatedFieldToRemoteConfigParameters =
        "ALTER TABLE remoteConfigParameters ADD COLUMN " + "isInvalidated" + " INTEGER DEFAULT 0"
    internal fun updateV9(db: SQLiteDatabase): List<String> {
        var ret = listOf<String>()

        val cursor =
            db.rawQuery("SELECT * FROM remoteConfigParameters", null)
        val columnNames = cursor.columnNames
        cursor.close()

        // Returns the ALTER only when isInvalidated is absent, so a second call returns an empty
        // list instead of a statement that would fail.
        if (!columnNames.contains("isInvalidated")) {
            ret = listOf(addIsInvalidatedFieldToRemoteConfigParameters)
        }
        return ret
    }
}
