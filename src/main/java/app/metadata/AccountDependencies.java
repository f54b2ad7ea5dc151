/*
 * Holds two dependency objects given at construction in public final fields. It adds no logic of
 * its own.
 */
package app.metadata;

import app.spay.mb0;

public final class AccountDependencies {
    public final ru.evtatia.sdk.auth.api.di.account.b_2 accountComponent;
    public final mb0 spayDependency;

    public AccountDependencies(ru.evtatia.sdk.auth.api.di.account.b_2 accountComponent, mb0 spayDependency) {
        this.accountComponent = accountComponent;
        this.spayDependency = spayDependency;
    }
}
