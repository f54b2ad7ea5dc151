/*
 * Three-argument callback that casts its arguments to a b1_2, a Composer and a Number, then either
 * passes the stored scaffold and notice to NoticeKt.Notice or calls K() on the composer. The
 * scaffold and notice are fixed at construction and reused on every call. The index picks a switch
 * branch, but every branch, including default, runs the same steps. Each call returns Unit.a.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class NoticeContentLambda implements Function3 {

    /**
     * Branch selector read only by invoke; values 0 to 22 hit their own case and any other value,
     * negative or larger, falls to default.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument of each Notice call; it is a separate object from the
     * b1_2 that invoke receives, which is only null-checked.
     */
    public final b1_2 scaffold;
    /**
     * Passed as the second argument of each Notice call; the same instance is used for every
     * invocation.
     */
    public final NoticeService notice;

    /**
     * Stores its arguments as they are, with no null checks here.
     */
    public NoticeContentLambda(b1_2 scaffold, NoticeService noticeService, int index) {
        this.index = index;
        this.scaffold = scaffold;
        this.notice = noticeService;
    }

    /**
     * Arguments must be, in order, a b1_2, a Composer and a Number; a mismatch throws
     * ClassCastException before any drawing, and a null third argument throws NullPointerException
     * on intValue.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The switch does not change the outcome: each branch below casts, null-checks, tests the
        // same mask and makes the same call.
        switch (this.index) {
            case 0:
                b1_2 argument = (b1_2) obj;
                Composer composer = (Composer) obj2;
                // Only the bits worth 1 and 16 in this value matter for the test below.
                int changed = ((Number) obj3).intValue();
                // getClass() is called only for its side effect: it throws NullPointerException
                // when the first argument is null, so a null never reaches the composer calls.
                argument.getClass();
                // Notice runs unless changed & 17 equals 16 and x() returns true. Worked: changed
                // 16 gives 16 & 17 = 16, so x() decides; changed 0 gives 0 and 17 gives 17, so
                // Notice runs without x() being called, since || short-circuits.
                if ((changed & 17) != 16 || !((l_2) composer).x()) {
                    // The third argument is null, and 70 and 4 are passed as fixed values in every
                    // branch.
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer, 70, 4);
                } else {
                    ((l_2) composer).K();
                }
                // Unit.a is returned on both paths, so callers get the same value whether Notice
                // ran or K() was called.
                return Unit.a;
            case 1:
                b1_2 argument2 = (b1_2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                argument2.getClass();
                // Same test as case 0; for changed 48, 48 & 17 = 16, so the outcome rests on x(),
                // while 49 gives 17 and goes straight to Notice.
                if ((changed2 & 17) != 16 || !((l_2) composer2).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer2, 70, 4);
                } else {
                    ((l_2) composer2).K();
                }
                return Unit.a;
            case 2:
                b1_2 argument3 = (b1_2) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                argument3.getClass();
                // For changed 2, 2 & 17 = 0, so Notice runs; bits other than 1 and 16 never affect
                // which path is taken.
                if ((changed3 & 17) != 16 || !((l_2) composer3).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer3, 70, 4);
                } else {
                    ((l_2) composer3).K();
                }
                return Unit.a;
            case 3:
                b1_2 argument4 = (b1_2) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = ((Number) obj3).intValue();
                argument4.getClass();
                // When the masked value differs from 16, no l_2 cast happens at all in this
                // branch, so a Composer that is not an l_2 still reaches Notice.
                if ((changed4 & 17) != 16 || !((l_2) composer4).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer4, 70, 4);
                } else {
                    ((l_2) composer4).K();
                }
                return Unit.a;
            case 4:
                b1_2 argument5 = (b1_2) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = ((Number) obj3).intValue();
                argument5.getClass();
                // Called with changed 1: 1 & 17 = 1, not 16, so Notice runs.
                if ((changed5 & 17) != 16 || !((l_2) composer5).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer5, 70, 4);
                } else {
                    ((l_2) composer5).K();
                }
                return Unit.a;
            case 5:
                b1_2 argument6 = (b1_2) obj;
                Composer composer6 = (Composer) obj2;
                int changed6 = ((Number) obj3).intValue();
                argument6.getClass();
                // Negative values work too: changed -1 has every bit set, so -1 & 17 = 17 and
                // Notice runs.
                if ((changed6 & 17) != 16 || !((l_2) composer6).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer6, 70, 4);
                } else {
                    ((l_2) composer6).K();
                }
                return Unit.a;
            case 6:
                b1_2 argument7 = (b1_2) obj;
                Composer composer7 = (Composer) obj2;
                int changed7 = ((Number) obj3).intValue();
                argument7.getClass();
                // Changed 272 (256 + 16) gives 272 & 17 = 16, so x() is consulted just as for 16.
                if ((changed7 & 17) != 16 || !((l_2) composer7).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer7, 70, 4);
                } else {
                    ((l_2) composer7).K();
                }
                return Unit.a;
            case 7:
                b1_2 argument8 = (b1_2) obj;
                Composer composer8 = (Composer) obj2;
                int changed8 = ((Number) obj3).intValue();
                argument8.getClass();
                if ((changed8 & 17) != 16 || !((l_2) composer8).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer8, 70, 4);
                } else {
                    ((l_2) composer8).K();
                }
                return Unit.a;
            case 8:
                b1_2 argument9 = (b1_2) obj;
                Composer composer9 = (Composer) obj2;
                int changed9 = ((Number) obj3).intValue();
                argument9.getClass();
                if ((changed9 & 17) != 16 || !((l_2) composer9).x()) {
                    // Notice receives this.scaffold, not the b1_2 passed in; the incoming argument
                    // plays no part beyond its null check.
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer9, 70, 4);
                } else {
                    ((l_2) composer9).K();
                }
                return Unit.a;
            case 9:
                b1_2 argument10 = (b1_2) obj;
                Composer composer10 = (Composer) obj2;
                int changed10 = ((Number) obj3).intValue();
                argument10.getClass();
                if ((changed10 & 17) != 16 || !((l_2) composer10).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer10, 70, 4);
                } else {
                    ((l_2) composer10).K();
                }
                return Unit.a;
            case 10:
                b1_2 argument11 = (b1_2) obj;
                Composer composer11 = (Composer) obj2;
                int changed11 = ((Number) obj3).intValue();
                argument11.getClass();
                // Changing the mask 17 or the comparison 16 here changes only this index; every
                // other branch keeps its own copy of the test.
                if ((changed11 & 17) != 16 || !((l_2) composer11).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer11, 70, 4);
                } else {
                    ((l_2) composer11).K();
                }
                return Unit.a;
            case 11:
                b1_2 argument12 = (b1_2) obj;
                Composer composer12 = (Composer) obj2;
                int changed12 = ((Number) obj3).intValue();
                argument12.getClass();
                if ((changed12 & 17) != 16 || !((l_2) composer12).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer12, 70, 4);
                } else {
                    ((l_2) composer12).K();
                }
                return Unit.a;
            case 12:
                b1_2 argument13 = (b1_2) obj;
                Composer composer13 = (Composer) obj2;
                int changed13 = ((Number) obj3).intValue();
                argument13.getClass();
                if ((changed13 & 17) != 16 || !((l_2) composer13).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer13, 70, 4);
                } else {
                    ((l_2) composer13).K();
                }
                return Unit.a;
            case 13:
                b1_2 argument14 = (b1_2) obj;
                Composer composer14 = (Composer) obj2;
                int changed14 = ((Number) obj3).intValue();
                argument14.getClass();
                if ((changed14 & 17) != 16 || !((l_2) composer14).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer14, 70, 4);
                } else {
                    ((l_2) composer14).K();
                }
                return Unit.a;
            case 14:
                b1_2 argument15 = (b1_2) obj;
                Composer composer15 = (Composer) obj2;
                int changed15 = ((Number) obj3).intValue();
                argument15.getClass();
                // Reached with changed 33: 33 & 17 = 1, so Notice runs without consulting x().
                if ((changed15 & 17) != 16 || !((l_2) composer15).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer15, 70, 4);
                } else {
                    ((l_2) composer15).K();
                }
                return Unit.a;
            case 15:
                b1_2 argument16 = (b1_2) obj;
                Composer composer16 = (Composer) obj2;
                int changed16 = ((Number) obj3).intValue();
                argument16.getClass();
                if ((changed16 & 17) != 16 || !((l_2) composer16).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer16, 70, 4);
                } else {
                    ((l_2) composer16).K();
                }
                return Unit.a;
            case 16:
                b1_2 argument17 = (b1_2) obj;
                Composer composer17 = (Composer) obj2;
                int changed17 = ((Number) obj3).intValue();
                argument17.getClass();
                // Reached with changed 80: 80 & 17 = 16, so x() decides; true leads to K() and
                // false to Notice.
                if ((changed17 & 17) != 16 || !((l_2) composer17).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer17, 70, 4);
                } else {
                    ((l_2) composer17).K();
                }
                return Unit.a;
            case 17:
                b1_2 argument18 = (b1_2) obj;
                Composer composer18 = (Composer) obj2;
                int changed18 = ((Number) obj3).intValue();
                argument18.getClass();
                if ((changed18 & 17) != 16 || !((l_2) composer18).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer18, 70, 4);
                } else {
                    ((l_2) composer18).K();
                }
                return Unit.a;
            case 18:
                b1_2 argument19 = (b1_2) obj;
                Composer composer19 = (Composer) obj2;
                int changed19 = ((Number) obj3).intValue();
                argument19.getClass();
                // Notice gets the same Composer instance that invoke received, not a new one.
                if ((changed19 & 17) != 16 || !((l_2) composer19).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer19, 70, 4);
                } else {
                    ((l_2) composer19).K();
                }
                return Unit.a;
            case 19:
                b1_2 argument20 = (b1_2) obj;
                Composer composer20 = (Composer) obj2;
                int changed20 = ((Number) obj3).intValue();
                argument20.getClass();
                if ((changed20 & 17) != 16 || !((l_2) composer20).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer20, 70, 4);
                } else {
                    ((l_2) composer20).K();
                }
                return Unit.a;
            case 20:
                b1_2 argument21 = (b1_2) obj;
                Composer composer21 = (Composer) obj2;
                int changed21 = ((Number) obj3).intValue();
                argument21.getClass();
                if ((changed21 & 17) != 16 || !((l_2) composer21).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer21, 70, 4);
                } else {
                    ((l_2) composer21).K();
                }
                return Unit.a;
            case 21:
                b1_2 argument22 = (b1_2) obj;
                Composer composer22 = (Composer) obj2;
                int changed22 = ((Number) obj3).intValue();
                argument22.getClass();
                if ((changed22 & 17) != 16 || !((l_2) composer22).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer22, 70, 4);
                } else {
                    ((l_2) composer22).K();
                }
                return Unit.a;
            case 22:
                b1_2 argument23 = (b1_2) obj;
                Composer composer23 = (Composer) obj2;
                int changed23 = ((Number) obj3).intValue();
                argument23.getClass();
                // Last numbered case; index 22 still maps here, while 23 and above go to default.
                if ((changed23 & 17) != 16 || !((l_2) composer23).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer23, 70, 4);
                } else {
                    ((l_2) composer23).K();
                }
                return Unit.a;
            // Catches every index outside 0 to 22, including negative ones, and runs the same
            // steps as the numbered cases.
            default:
                b1_2 argument24 = (b1_2) obj;
                Composer composer24 = (Composer) obj2;
                int changed24 = ((Number) obj3).intValue();
                argument24.getClass();
                if ((changed24 & 17) != 16 || !((l_2) composer24).x()) {
                    NoticeKt.Notice(this.scaffold, this.notice, null, composer24, 70, 4);
                } else {
                    ((l_2) composer24).K();
                }
                // Like every branch, returns Unit.a; no branch returns null or falls through.
                return Unit.a;
        }
    }
}
