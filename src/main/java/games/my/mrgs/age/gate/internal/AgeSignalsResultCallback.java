/*
 * Success side of an age-signals request: maps the result through AgeSignalsResponseMapper into an
 * AgeRangeResponseImpl and resumes the waiting coroutine with it.
 */
package games.my.mrgs.age.gate.internal;

import com.google.android.play.agesignals.AgeSignalsResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgeSignalsResultCallback implements Function1 {

    public final kotlinx.coroutines.CancellableContinuation continuation;
    public AgeSignalsResultCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object result) {
        AgeSignalsResult signalsResult = (AgeSignalsResult) result;
        AgeSignalsResponseMapper mapper = new AgeSignalsResponseMapper(signalsResult);
        AgeRangeResponseImpl response = new AgeRangeResponseImpl(mapper);
        kotlinx.coroutines.CancellableContinuation cont = this.continuation;
        // Only an active continuation is resumed, so a result arriving after cancellation is
        // dropped.
        if (cont.isActive()) {
            cont.resumeWith(response);
        }
        return Unit.INSTANCE;
    }
}
