/*
 * A lookup table from OauthServiceProvider ordinals to small case numbers: SBER is 1, VK is 2 and
 * ESIA is 3. Any other constant keeps the default 0. Switch code over the enum indexes this table
 * by ordinal.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;

public abstract class OauthServiceProviderMapper {
    // Maps provider ordinals to switch case indices.
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$account$socialAccount$model$OauthServiceProvider;

    static {
        // Sized to the enum's constant count at class load. Each try/catch keeps the table usable
        // if that constant is missing at run time.
        int[] iArr = new int[OauthServiceProvider.values().length];
        try {
            iArr[OauthServiceProvider.SBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OauthServiceProvider.VK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OauthServiceProvider.ESIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$account$socialAccount$model$OauthServiceProvider = iArr;
    }
}
