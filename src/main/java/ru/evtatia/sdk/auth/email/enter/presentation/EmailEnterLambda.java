/*
 * Keeps the full argument list of an email-entry screen call or of one of two phone-entry calls,
 * and on invoke replays that call with the given composer. Each of the three constructors fixes
 * variant: 0 replays showScreen, 1 replays PhoneEnterScreen and 2 replays PhoneEnterContent.
 * Several fields are typed loosely and hold a different kind of value per variant, so invoke casts
 * them back according to the branch. Every branch passes flags with bit 0 set through n_2.W and
 * returns Unit.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.p_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.phone.enter.presentation.EnterPhoneContent;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt2;

/**
 * Restarts one of several screen composables with its captured arguments;
 * {@code variant} selects which one.
 */
public final class EmailEnterLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 2 or 1. This keeps each branch's casts consistent with
     * the types that constructor stored.
     */
    public final int variant;
    public final Object target;
    /**
     * Holds a p_2 in variant 0 and a ProcessType in variants 1 and 2.
     */
    public final Object extra;
    public final Config config;
    /**
     * Holds a RemoteConfig in variant 0 and an OauthResult.OauthLinkStatus in variants 1 and 2.
     */
    public final Object status;
    public final boolean enabled;
    /**
     * Holds a String in variants 0 and 2 but a Function1 in variant 1, and invoke casts it to
     * match.
     */
    public final Object payload;
    public final Function1 onAction;
    public final Function0 onClick;
    /**
     * Holds a Function0 in variants 0 and 1 but a Function1 in variant 2, hence the broader
     * Function type.
     */
    public final Function onDismiss;
    /**
     * These are the caller's changed flags as passed in, not the dirty value computed inside the
     * composable. Invoke sets bit 0 before use, so for example 4 becomes 5.
     */
    public final int flags;

    public EmailEnterLambda(EmailEnterContentState target, p_2 extra, Config config, RemoteConfig status,
            boolean enabled, String payload, Function1 onAction, Function0 onClick, Function0 onDismiss,
            int flags) {
        this.variant = 0;
        this.target = target;
        this.extra = extra;
        this.config = config;
        this.status = status;
        this.enabled = enabled;
        this.payload = payload;
        this.onAction = onAction;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                EmailEnterScreenKt2.showScreen((EmailEnterContentState) this.target, (p_2) this.extra, this.config,
                        (RemoteConfig) this.status, this.enabled, (String) this.payload, this.onAction, this.onClick,
                        (Function0) this.onDismiss, (Composer) composer, n_2.W(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                PhoneEnterScreenKt2.PhoneEnterScreen((EnterPhoneContent) this.target, this.config,
                        (ProcessType) this.extra, (OauthResult.OauthLinkStatus) this.status, this.enabled,
                        this.onClick, this.onAction, (Function0) this.onDismiss, (Function1) this.payload,
                        (Composer) composer, n_2.W(this.flags | 1));
                return Unit.INSTANCE;
            default:
                PhoneEnterScreenKt2.PhoneEnterContent((EnterPhoneContent) this.target, (String) this.payload,
                        this.enabled, this.config, (ProcessType) this.extra, (OauthResult.OauthLinkStatus) this.status,
                        this.onAction, this.onClick, (Function1) this.onDismiss, (Composer) composer,
                        n_2.W(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public EmailEnterLambda(EnterPhoneContent target, String payload, boolean enabled, Config config,
            ProcessType extra, OauthResult.OauthLinkStatus status, Function1 onAction, Function0 onClick,
            Function1 onDismiss, int flags) {
        this.variant = 2;
        this.target = target;
        this.payload = payload;
        this.enabled = enabled;
        this.config = config;
        this.extra = extra;
        this.status = status;
        this.onAction = onAction;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    public EmailEnterLambda(EnterPhoneContent target, Config config, ProcessType extra,
            OauthResult.OauthLinkStatus status, boolean enabled, Function0 onClick, Function1 onAction,
            Function0 onDismiss, Function1 payload, int flags) {
        this.variant = 1;
        this.target = target;
        this.config = config;
        this.extra = extra;
        this.status = status;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.payload = payload;
        this.flags = flags;
    }
}
