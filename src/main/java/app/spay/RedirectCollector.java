/*
 * Flow collector that reacts to emitted values for a RedirectActivity, with behaviour chosen by
 * kind. Kind 0 expects Boolean values and calls handleRedirect on the activity only for true. Kind
 * 1 and every other kind expect SingleEvent values and pass handleOnce a redirect lambda or a
 * bottom-sheet lambda respectively. A value of the wrong type throws ClassCastException.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.RedirectActivity;

public final class RedirectCollector implements FlowCollector {

    public final int kind;

    public final RedirectActivity activity;

    public RedirectCollector(RedirectActivity activity, int i2) {
        this.kind = i2;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                if (((Boolean) value).booleanValue()) {
                    RedirectActivity.handleRedirect(this.activity);
                }
                return Unit.INSTANCE;
            case 1:
                Object handleOnce = ((SingleEvent) value).handleOnce(new RedirectEventLambda(null, this.activity), continuation);
                // When handleOnce suspends, COROUTINE_SUSPENDED is passed back so the collector
                // resumes later; any other result is replaced by Unit.
                return handleOnce != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : handleOnce;
            default:
                Object handleOnce2 = ((SingleEvent) value).handleOnce(new RedirectBottomSheetLambda(null, this.activity), continuation);
                return handleOnce2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : handleOnce2;
        }
    }

}
