/*
 * Captures the full argument list of EmailConfirmScaffold and replays it as a two-argument
 * function of a Composer and an Integer. The constructor stores fourteen screen values and two int
 * flag words unchanged. invoke casts its first argument to Composer, unboxes and drops the second,
 * derives two flag words through n_2.W, and calls EmailConfirmScaffold with the stored values in
 * constructor order, returning Unit.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class ConfirmScreenLambda implements Function2 {

    public final ConfirmScreenState state;

    public final kotlinx.coroutines.channels.p_2 channel;

    public final boolean flag;

    public final RemoteConfig remoteConfig;

    public final ProcessType processType;

    public final Config.ProductType productType;

    public final Function0 firstAction;

    public final Function1 firstHandler;

    public final Function1 secondHandler;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function0 fifthAction;

    public final Function0 sixthAction;

    public final int changed;

    public final int changed1;

    public ConfirmScreenLambda(ConfirmScreenState state, kotlinx.coroutines.channels.p_2 channel, boolean flag, RemoteConfig remoteConfig, ProcessType processType, Config.ProductType productType, Function0 firstAction, Function1 firstHandler, Function1 secondHandler, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, int changed, int changed1) {
        this.state = state;
        this.channel = channel;
        this.flag = flag;
        this.remoteConfig = remoteConfig;
        this.processType = processType;
        this.productType = productType;
        this.firstAction = firstAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The Integer argument is unboxed only to check its type: a non-Integer throws
        // ClassCastException and a null one throws NullPointerException, and its value is never
        // used.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Only changed gets its lowest bit set before n_2.W, so a changed of 4 becomes 5; changed1
        // goes to n_2.W as it is.
        int changedFlags = n_2.W(this.changed | 1);
        int changedFlags1 = n_2.W(this.changed1);
        // Arguments follow the constructor's order, with the Composer and the two derived flag
        // words appended last.
        EmailConfirmScreenKt.EmailConfirmScaffold(this.state, this.channel, this.flag, this.remoteConfig, this.processType, this.productType, this.firstAction, this.firstHandler, this.secondHandler, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
