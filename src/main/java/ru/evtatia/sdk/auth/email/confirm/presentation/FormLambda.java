/*
 * Captures the arguments of EmailConfirmScreenKt.EmailInputField and replays them as a
 * two-argument function of a Composer and an Integer. invoke casts the Composer, unboxes and
 * ignores the Integer, and sets the lowest bit of changed before passing it through n_2.W. It then
 * forwards the three strings, process type, remote config, flag and handler in constructor order
 * and returns Unit.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class FormLambda implements Function2 {

    public final String text;

    public final ProcessType processType;

    public final RemoteConfig remoteConfig;

    public final String secondText;

    public final String thirdText;

    public final boolean flag;

    public final Function1 handler;

    public final int changed;

    public FormLambda(String text, ProcessType processType, RemoteConfig remoteConfig, String secondText, String thirdText, boolean flag, Function1 handler, int changed) {
        this.text = text;
        this.processType = processType;
        this.remoteConfig = remoteConfig;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.flag = flag;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Setting bit 0 turns, for example, a changed of 6 into 7 before n_2.W sees it.
        int changedFlags = n_2.W(this.changed | 1);
        EmailConfirmScreenKt.EmailInputField(this.text, this.processType, this.remoteConfig, this.secondText, this.thirdText, this.flag, this.handler, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
