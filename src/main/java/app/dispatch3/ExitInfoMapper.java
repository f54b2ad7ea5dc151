/*
 * Maps an ApplicationExitInfo through si.a; an input of any other type throws ClassCastException.
 */
package app.dispatch3;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

import yads.si;

public final class ExitInfoMapper implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return si.a((ApplicationExitInfo) object);
    }
}
