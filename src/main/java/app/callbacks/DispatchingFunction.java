/*
 * Packs many unrelated callbacks into one Function1. The constructor fixes a receiver object and a
 * kind. Each invoke casts the receiver and the input to the types that kind expects, then returns
 * what the matching static method returns. Kinds 0 to 27 each have their own branch, and every
 * other value goes to the default branch. Nothing is checked when the object is built, so a
 * receiver or input of the wrong type fails with ClassCastException only when invoke runs.
 */
package app.callbacks;

import android.content.Context;
import android.text.Spanned;

import androidx.datastore.preferences.j_2;

import app.ranges.AgreementRepository;

import com.eltenix.analytics.unitywrapper.DTDAnalyticsUnity;
import com.eltenix.analytics.unitywrapper.IGetterInt;
import com.google.android.gms.appset.AppSetIdInfo;
import com.ironsource.D8;
import com.ironsource.Fe;
import com.ironsource.Y8;
import com.ironsource.Z3;
import com.ironsource.sdk.controller.v_2;
import com.ironsource.se_2;
import com.quarilin.ads.mediation.base.MediatedAdRequestError;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.ads.core.domain.events.AdRevenueObserver;
import com.unity3d.ads.core.domain.events.LifecycleEventObserver;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.services.core.di.UnityAdsModule;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import yads.aw2;
import yads.bw2;
import yads.cb1;
import yads.cd1;
import yads.d62;
import yads.db2;
import yads.dv0;
import yads.fb1;
import yads.gz5;
import yads.ig_2;
import yads.im1;
import yads.je1;
import yads.jj1;
import yads.jv1;
import yads.jz0;
import yads.kj3;
import yads.km3;
import yads.lr;
import yads.mw2;
import yads.mx2;
import yads.no1;
import yads.qi1;
import yads.qr1;
import yads.qv3;
import yads.r02;
import yads.ry3;
import yads.td4;
import yads.to1;
import yads.x8_2;

public final class DispatchingFunction implements Function1 {
    /**
     * Passed as the first argument to the selected call. Its real type depends on kind and must
     * match the cast in that branch.
     */
    public final Object argument;
    /**
     * Chooses the branch and stays fixed for the object's life. For example, kind 7 expects an
     * AndroidAppSetIdDataSource as the argument and an AppSetIdInfo as the input.
     */
    public final int kind;

    public DispatchingFunction(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return DTDAnalyticsUnity.a((IGetterInt) this.argument, (Integer) input);
            case 1:
                com.google.firebase.datastorage.a_2 storage = (com.google.firebase.datastorage.a_2) this.argument;
                Context context = (Context) input;
                // Calling getClass() makes a null context throw NullPointerException before the
                // list is built.
                context.getClass();
                // Returns a one-element list holding a b_2 built from the context, the storage's a
                // field and two values taken from j_2.
                return CollectionsKt.listOf(new androidx.datastore.migrations.b_2(context, storage.a, j_2.b(j_2.a), j_2.a()));
            case 2:
                return Fe.e((Fe) this.argument, (se_2) input);
            case 3:
                return Y8.b((LevelPlayImpressionDataListener) this.argument, (Pair) input);
            case 4:
                return Z3.c((ConcurrentHashMap) this.argument, (String) input);
            case 5:
                return v_2.c((v_2) this.argument, (D8) input);
            case 6:
                return AndroidFullscreenWebViewAdPlayer.b((AndroidFullscreenWebViewAdPlayer) this.argument, (Throwable) input);
            case 7:
                return AndroidAppSetIdDataSource.b((AndroidAppSetIdDataSource) this.argument, (AppSetIdInfo) input);
            case 8:
                return CachedFIdDataSource.a((CachedFIdDataSource) this.argument, (Throwable) input);
            case 9:
                return AdRevenueObserver.a((AdRevenueObserver) this.argument, (Throwable) input);
            case 10:
                return LifecycleEventObserver.a((LifecycleEventObserver) this.argument, (Throwable) input);
            case 11:
                return UnityAdsModule.b((DiagnosticEventRepository) this.argument, (Throwable) input);
            case 12:
                return bw2.a((AgreementRepository) this.argument, (aw2) input);
            case 13:
                // Cases 13, 14, 15, 26 and 27 unbox their input, so a null input throws
                // NullPointerException instead of reaching the target.
                return cb1.a((fb1) this.argument, ((Long) input).longValue());
            case 14:
                return cd1.a((je1) this.argument, ((Boolean) input).booleanValue());
            case 15:
                return db2.a((db2) this.argument, ((Integer) input).intValue());
            case 16:
                return gz5.a((gz5) this.argument, (td4) input);
            case 17:
                return ig_2.a((ig_2) this.argument, (Throwable) input);
            case 18:
                return im1.a((dv0) this.argument, (d62) input);
            case 19:
                return jv1.a((jv1) this.argument, (String) input);
            case 20:
                Object receiver = this.argument;
                // This is the only branch that passes the receiver without a cast, so the receiver
                // can be of any type here.
                return jz0.a(receiver, (List) input);
            case 21:
                return kj3.a((kj3) this.argument, (qv3) input);
            case 22:
                return km3.a((km3) this.argument, (MediatedAdRequestError) input);
            case 23:
                return lr.a((lr) this.argument, (Throwable) input);
            case 24:
                return mw2.a((mw2) this.argument, (x8_2) input);
            case 25:
                return mx2.a((mx2) this.argument, (ry3) input);
            case 26:
                return no1.a((to1) this.argument, ((Boolean) input).booleanValue());
            case 27:
                return qi1.a((jj1) this.argument, ((Boolean) input).booleanValue());
            default:
                // Any kind outside 0 to 27, such as 28 or -1, lands here and needs an r02 argument
                // and a Spanned input.
                return qr1.a((r02) this.argument, (Spanned) input);
        }
    }
}
