/*
 * Immutable view state holding two progress flags, one for registration and one for login.
 * Equality and hashing compare both flags.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation;

public final class OauthNotFoundContent {
    public final boolean isLoginProgress;
    public final boolean isRegistrationProgress;

    /**
     * The parameters take registration first, while the fields are declared login first. Callers
     * must follow the parameter order, since both parameters are booleans and the compiler cannot
     * catch a swap.
     */
    public OauthNotFoundContent(boolean isRegistrationProgress, boolean isLoginProgress) {
        this.isRegistrationProgress = isRegistrationProgress;
        this.isLoginProgress = isLoginProgress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OauthNotFoundContent) {
                OauthNotFoundContent oauthNotFoundContent = (OauthNotFoundContent) obj;
                if (this.isRegistrationProgress == oauthNotFoundContent.isRegistrationProgress && this.isLoginProgress == oauthNotFoundContent.isLoginProgress) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the login hash plus 31 times the registration hash. For registration true
        // and login false: 1237 + 31 × 1231 = 39398.
        return Boolean.hashCode(this.isLoginProgress) + (Boolean.hashCode(this.isRegistrationProgress) * 31);
    }

    @Override
    public final String toString() {
        // Prints under the label "Content".
        return "Content(isRegistrationProgress=" + this.isRegistrationProgress + ", isLoginProgress=" + this.isLoginProgress + ")";
    }
}
