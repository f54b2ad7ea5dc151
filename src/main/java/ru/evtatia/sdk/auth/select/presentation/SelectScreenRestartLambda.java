/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * composer. Each constructor fixes variant. The ProcessType, ProductType, List and RemoteConfig
 * constructor sets 0, which replays SelectScreens.SelectAccountContent. The String and Modifier
 * constructor sets 1, which replays g0_2.g. Both variants share the four Object fields and cast
 * them back to the types their constructor accepted, so variant and field contents must stay
 * paired.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.fasterxml.jackson.annotation.g0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

// Restarts one of two composables with the captured arguments and updated changed flags.
public final class SelectScreenRestartLambda implements Function2 {
    /**
     * Only 0 and 1 are assigned, one by each constructor. invoke treats any value other than 0 as
     * the String and Modifier layout.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 callback;
    public final Function0 action;
    /**
     * Stored unmodified. Bit 0 is set on each invoke, so a stored 2 is passed on as 3 before
     * n_2.W.
     */
    public final int changedFlags;

    public SelectScreenRestartLambda(String firstArg, Modifier secondArg, String thirdArg, String fourthArg,
            boolean firstFlag, boolean secondFlag, Function1 callback, Function0 action, int changedFlags) {
        variant = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    // These casts only hold for objects built by the variant 0 constructor. Any
                    // other field contents would throw ClassCastException.
                    ProcessType processType = (ProcessType) this.firstArg;
                    Config.ProductType productType = (Config.ProductType) this.secondArg;
                    List items = (List) this.thirdArg;
                    RemoteConfig remoteConfig = (RemoteConfig) this.fourthArg;
                    Composer composer = (Composer) composerArg;
                    int flags = androidx.compose.runtime.n_2.W(changedFlags | 1);
                    // SelectAccountContent takes action before callback, while g0_2.g below takes
                    // callback before action. Each constructor lists its parameters in the order
                    // its own call uses.
                    SelectScreens.SelectAccountContent(processType, productType, items, remoteConfig, firstFlag,
                            secondFlag, action, callback, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The four Object fields are read back as String, Modifier, String and String,
                    // matching the variant 1 constructor.
                    String first = (String) this.firstArg;
                    Modifier modifier = (Modifier) this.secondArg;
                    String third = (String) this.thirdArg;
                    String fourth = (String) this.fourthArg;
                    Composer composer = (Composer) composerArg;
                    int flags = androidx.compose.runtime.n_2.W(changedFlags | 1);
                    g0_2.g(first, modifier, third, fourth, firstFlag, secondFlag, callback, action, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Constructor for variant 0. Its action then callback order matches the SelectAccountContent
     * call.
     */
    public SelectScreenRestartLambda(ProcessType firstArg, Config.ProductType secondArg, List thirdArg,
            RemoteConfig fourthArg, boolean firstFlag, boolean secondFlag, Function0 action, Function1 callback,
            int changedFlags) {
        variant = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
