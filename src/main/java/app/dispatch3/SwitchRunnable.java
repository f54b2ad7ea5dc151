/*
 * Packages a deferred call as a Runnable: the kind chosen at construction decides which static or
 * instance method receives the stored target and argument when run executes. Both objects are kept
 * as plain Object and cast only inside run, so the caller must pair kind with matching types; a
 * mismatch throws a ClassCastException at run time, on whatever thread runs the task, not at
 * construction. The same pair is passed on every run, so running the task twice repeats the call
 * with the same objects.
 */
package app.dispatch3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import yads.cw;
import yads.d42;
import yads.ec0;
import yads.g73;
import yads.gu4;
import yads.h42;
import yads.hp;
import yads.ji_2;
import yads.jl4;
import yads.kl4;
import yads.kw3;
import yads.ll4;
import yads.ml4;
import yads.mp;
import yads.mx3;
import yads.nl4;
import yads.ny3;
import yads.ol4;
import yads.oy3;
import yads.pt4;
import yads.q54;
import yads.r15;
import yads.s54;
import yads.sn;
import yads.te1;
import yads.tk4;
import yads.uf4;
import yads.x16;
import yads.z32;

public final class SwitchRunnable implements Runnable {

    /**
     * Values 0 to 28 pick explicit branches, and every other value goes to the z32 call in the
     * default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Usually the second operand, but in kinds 10, 15 and 23 the roles swap: argument has the type
     * whose static helper is called, and target is the other operand.
     */
    public final Object argument;

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                cw.a((cw) target, (Bitmap) argument);
                break;
            case 1:
                g73.a((g73) target, (Activity) argument);
                break;
            case 2:
                gu4.a((gu4) target, (Activity) argument);
                break;
            // Kinds 3, 24, 25, 27 and the default call an instance method on target instead of a
            // static helper.
            case 3:
                ((h42) target).a((uf4) argument);
                break;
            // Several helpers are overloaded, such as jl4.a in kinds 4 and 5 or ny3.a in 17 to 20,
            // so the cast on argument decides which overload runs.
            case 4:
                jl4.a((jl4) target, (yads.w4) argument);
                break;
            case 5:
                jl4.a((jl4) target, (ji_2) argument);
                break;
            case 6:
                kl4.a((kl4) target, (yads.x5) argument);
                break;
            case 7:
                ll4.a((ll4) target, (yads.w4) argument);
                break;
            case 8:
                ll4.a((ll4) target, (g73) argument);
                break;
            case 9:
                ml4.a((ml4) target, (yads.x5) argument);
                break;
            case 10:
                ml4.a((yads.l7) target, (ml4) argument);
                break;
            case 11:
                mp.a((mp) target, (yads.x5) argument);
                break;
            case 12:
                mp.a((mp) target, (yads.w4) argument);
                break;
            case 13:
                mx3.a((mx3) target, (yads.x5) argument);
                break;
            case 14:
                mx3.a((mx3) target, (kw3) argument);
                break;
            case 15:
                nl4.a((yads.w4) target, (nl4) argument);
                break;
            case 16:
                nl4.a((nl4) target, (gu4) argument);
                break;
            case 17:
                ny3.a((ny3) target, (List) argument);
                break;
            case 18:
                ny3.a((ny3) target, (ec0) argument);
                break;
            case 19:
                ny3.a((ny3) target, (oy3) argument);
                break;
            case 20:
                ny3.a((ny3) target, (yads.w4) argument);
                break;
            case 21:
                ol4.a((ol4) target, (yads.x5) argument);
                break;
            case 22:
                ol4.a((ol4) target, (pt4) argument);
                break;
            case 23:
                ol4.a((yads.l7) target, (ol4) argument);
                break;
            case 24:
                ((s54) target).a((q54) argument);
                break;
            case 25:
                ((sn) target).b((String) argument);
                break;
            case 26:
                te1.a((te1) target, (hp) argument);
                break;
            case 27:
                ((tk4) target).b((r15) argument);
                break;
            case 28:
                // Kind 28 takes a plain Android ViewGroup and View instead of yads types.
                x16.a((ViewGroup) target, (View) argument);
                break;
            // Catches every kind outside 0 to 28, negatives included, so any unexpected kind is
            // handled as a z32 call.
            default:
                ((z32) target).a((d42) argument);
                break;
        }
    }
}
