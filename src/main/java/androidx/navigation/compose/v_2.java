/*
 * Defers a Context-based factory call. The opcode stored at construction picks one of eight static
 * methods, and each invoke calls that method with the stored Context and returns its result.
 * Nothing is cached, so every invoke runs the factory again.
 */
package androidx.navigation.compose;

import android.content.Context;

import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function0;

import yads.c84;
import yads.oa3;
import yads.tv5;
import yads.ur2;
import yads.zy1;

public final class v_2 implements Function0 {
    public final int c;
    public final Context d;

    public v_2(Context context, int opcode) {
        this.c = opcode;
        this.d = context;
    }

    @Override
    public final Object invoke() {
        switch (c) {
            case 0: {
                return s_2.h(d);
            }
            case 1: {
                return UnityAdsModule.a(d);
            }
            case 2: {
                return UnityAdsModule.d(d);
            }
            case 3: {
                return c84.a(d);
            }
            case 4: {
                return oa3.a(d);
            }
            case 5: {
                return tv5.a(d);
            }
            case 6: {
                return ur2.a(d);
            }
            // Opcode 7 and any value outside 0 to 6 land here and use zy1.a.
            default: {
                return zy1.a(d);
            }
        }
    }
}
