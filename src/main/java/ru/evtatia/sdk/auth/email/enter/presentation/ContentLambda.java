/*
 * Keeps the arguments of one earlier call to one of three composables and, when invoked with a
 * composer, calls that composable again with them. The first constructor always selects the header
 * text (variant 0). The second constructor takes the variant from its caller: 1 picks the
 * password-generation button, and any other value picks the confirmation-help content. Every
 * branch passes the saved flags with bit 0 set through n_2.W and returns Unit.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt2;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen;
import ru.evtatia.sdk.two_fa.domain.SessionType;

/**
 * Restarts one of several small composables with its captured arguments;
 * {@code variant} selects which one.
 */
public final class ContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke. It is fixed at construction, so the casts there line up with
     * what that constructor accepted.
     */
    public final int variant;
    public final Object subject;
    public final boolean flag;
    public final Object source;
    public final int changed;

    public ContentLambda(Config subject, RemoteConfig source, boolean flag, int changed) {
        this.variant = 0;
        this.subject = subject;
        this.source = source;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                EmailEnterScreenKt2.showHeader((Config) this.subject, (RemoteConfig) this.source, this.flag,
                        (Composer) composer, n_2.W(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                PasswordCreateScreenKt2.GeneratePasswordButton((Config.ProductType) this.subject, this.flag,
                        (Function0) this.source, (Composer) composer, n_2.W(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ConfirmationHelpScreen.ConfirmationHelpContent((SessionType) this.subject, this.flag,
                        (Function0) this.source, (Composer) composer, n_2.W(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller must pair variant with subject, because invoke casts subject to the branch's
     * type. Variant 1 needs a Config.ProductType, and any value other than 0 or 1 needs a
     * SessionType.
     */
    public ContentLambda(Enum subject, boolean flag, Function0 source, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.flag = flag;
        this.source = source;
        this.changed = changed;
    }
}
