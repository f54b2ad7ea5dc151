/*
 * A passport event that asks for the social account of one OAuth provider to be unbound. Equality
 * compares the provider by identity, and the hash and text form are taken from the provider.
 */
package ru.evtatia.sdk.auth.passport;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;

public final class UnbindSocialAccount extends PassportEvent {
    public final OauthServiceProvider serviceProvider;

    public UnbindSocialAccount(OauthServiceProvider oauthServiceProvider) {
        this.serviceProvider = oauthServiceProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnbindSocialAccount) {
                UnbindSocialAccount unbindSocialAccount = (UnbindSocialAccount) obj;
                // Enum constants are singletons, so == is the whole equality check.
                if (this.serviceProvider == unbindSocialAccount.serviceProvider) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null provider. A null one would throw NullPointerException here.
        return this.serviceProvider.hashCode();
    }

    @Override
    public final String toString() {
        return "UnbindSocialAccount(serviceProvider=" + this.serviceProvider + ")";
    }
}
