/*
 * A contract for obtaining SharedPreferences from a context, a mode int and a lambda, and for
 * exposing a preferences name.
 */
package app.spay;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

public interface PrefsProvider {
    SharedPreferences getSharedPreferences(Context context, int i, Function0 function0);

    String getPrefsName();
}
