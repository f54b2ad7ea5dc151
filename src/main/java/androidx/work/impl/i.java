/*
 * Moves work from the database to schedulers. b reads three sets of work inside one transaction
 * and stamps the enqueue time on both eligible sets through a. After the transaction ends, it
 * hands the merged eligible set to schedulers whose a() is true and the remaining set to the
 * others.
 */
package androidx.work.impl;

import app.work.db.WorkDatabaseHolder;
import app.work.db.WorkSpec;
import app.work.db.WorkSpecDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class i {
    public static final String a = androidx.work.v_2.g("Schedulers");

    /**
     * Reads the time once and gives every spec in the list that same value. The clock is only
     * null-checked, because the time comes from System.currentTimeMillis, and an empty list writes
     * nothing.
     */
    public static void a(WorkDatabaseHolder workDatabaseHolder, androidx.work.w_2 clock, ArrayList arrayList) {
        if (arrayList.size() > 0) {
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                workDatabaseHolder.setLastEnqueueTime(currentTimeMillis, ((WorkSpec) it.next()).id);
            }
        }
    }

    // Hands the eligible work to schedulers whose a() is true and the other list to the rest.
    public static void b(androidx.work.b_2 configuration, WorkDatabase workDatabase, List list) {
        // A null or empty scheduler list returns before any database access.
        if (list != null && list.size() != 0) {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            // If any query throws, endTransaction runs without setTransactionSuccessful, so the
            // timestamp writes are rolled back. The exception then propagates before the null
            // locals below are read.
            workDatabase.beginTransaction();
            ArrayList eligibleWorkForScheduling = null;
            ArrayList otherWork = null;
            try {
                WorkDatabaseHolder workDatabaseHolder = (WorkDatabaseHolder) workSpecDao;
                ArrayList unlimitedWork = workDatabaseHolder.getEligibleWorkWithoutLimit();
                a(workDatabaseHolder, configuration.d, unlimitedWork);
                eligibleWorkForScheduling = workDatabaseHolder.getEligibleWorkForScheduling(configuration.k);
                a(workDatabaseHolder, configuration.d, eligibleWorkForScheduling);
                // The merge comes after both stamping calls, so each fetched list is stamped once.
                // With 2 unlimited and 3 limited specs, each qualifying scheduler gets one array
                // of 5.
                eligibleWorkForScheduling.addAll(unlimitedWork);
                otherWork = workDatabaseHolder.getWorkForOtherSchedulers();
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // Dispatch happens after endTransaction, so scheduler calls do not run inside the
            // transaction.
            if (eligibleWorkForScheduling.size() > 0) {
                WorkSpec[] workSpecArr = (WorkSpec[]) eligibleWorkForScheduling.toArray(new WorkSpec[eligibleWorkForScheduling.size()]);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    g_2 scheduler = (g_2) it.next();
                    if (scheduler.a()) {
                        scheduler.d(workSpecArr);
                    }
                }
            }
            // The same scheduler list is walked again, and only schedulers whose a() is false
            // receive this other work.
            if (otherWork.size() > 0) {
                WorkSpec[] workSpecArr2 = (WorkSpec[]) otherWork.toArray(new WorkSpec[otherWork.size()]);
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    g_2 scheduler2 = (g_2) it2.next();
                    if (!scheduler2.a()) {
                        scheduler2.d(workSpecArr2);
                    }
                }
            }
        }
    }
}
