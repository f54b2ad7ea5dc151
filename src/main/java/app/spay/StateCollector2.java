/*
 * Flow collector that applies emitted values to a CardsFlowHost, with id choosing how. Id 0 shows
 * an SdkStatusIcon's drawable, id 1 sets whether the host is cancelable, and other ids hand a
 * SingleEvent to a StateHandlerFunction.
 */
package app.spay;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector2 implements FlowCollector {
    public final int id;
    public final CardsFlowHost host;

    public StateCollector2(CardsFlowHost host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public final Object emit(Object object, mf.a_2 continuation) {
        CardsFlowHost cardsFlowHost = this.host;
        switch (this.id) {
            case 0: {
                SdkStatusIcon sdkStatusIcon = (SdkStatusIcon) object;
                r3.a_2 binding = cardsFlowHost.binding;
                // An emission that arrives while the host has no binding throws
                // ViewBindingAccessException.
                if (binding == null) {
                    throw ViewBindingAccessException.INSTANCE;
                }
                AppCompatImageView appCompatImageView = ((ViewBindingHolder) binding).imageView;
                int iconRes = sdkStatusIcon.iconRes;
                Resources resources = appCompatImageView.getResources();
                ThreadLocal typedValueCache = q1.j_2.a;
                // A null theme is passed, so the drawable is loaded without theme attributes.
                appCompatImageView.setImageDrawable(resources.getDrawable(iconRes, null));
                return Unit.INSTANCE;
            }
            case 1:
                // A null Boolean throws NullPointerException on unboxing.
                cardsFlowHost.setCancelable((Boolean) object);
                return Unit.INSTANCE;
            default: {
                Object result = ((SingleEvent) object).handleOnce(new StateHandlerFunction(null, cardsFlowHost), continuation);
                // The suspension marker is passed up so the flow waits; any other result completes
                // the emission with Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
