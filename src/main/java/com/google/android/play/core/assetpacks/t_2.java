package com.google.android.play.core.assetpacks;

/**
 * A shrinker-merged holder, written from its caller (the failed login's toast, kind 24 of
 * app/dispatch2/DispatchTask): f holds the sandbox's login screen.
 */
public final class t_2 {
    public Object f;
}
