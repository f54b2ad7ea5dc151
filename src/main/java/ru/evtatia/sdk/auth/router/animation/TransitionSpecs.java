/*
 * Provides four shared TransitionProvider constants, built once at class initialization from
 * distinct integer arguments and reused by every caller.
 */
package ru.evtatia.sdk.auth.router.animation;

import ru.evtatia.sdk.auth.login.impl.TransitionProvider;

public abstract class TransitionSpecs {
    public static final TransitionProvider slideInSpec = new TransitionProvider(25);

    public static final TransitionProvider slideOutSpec = new TransitionProvider(26);

    public static final TransitionProvider fadeInSpec = new TransitionProvider(27);

    public static final TransitionProvider fadeOutSpec = new TransitionProvider(28);
}
