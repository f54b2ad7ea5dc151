/*
 * Immutable value holding an OauthServiceProvider, a linked flag and three ints named icon, title
 * and tag. It provides field-by-field equality, a hash mixing all five fields and a readable
 * toString.
 */
package ru.evtatia.sdk.auth.passport.presentation.item;

import androidx.compose.foundation.text.m_2;

import ru.evtatia.sdk.auth.api.account.model.AccountHashing;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;

import app.util2.AppUtils;

public final class SocialAccountListItem {
    public final OauthServiceProvider oauthService;
    public final boolean oauthServiceLinked;
    public final int icon;
    public final int title;
    public final int tag;

    public SocialAccountListItem(OauthServiceProvider oauthService, boolean oauthServiceLinked, int icon, int title, int tag) {
        this.oauthService = oauthService;
        this.oauthServiceLinked = oauthServiceLinked;
        this.icon = icon;
        this.title = title;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the other object must be a
        // SocialAccountListItem with all five fields matching, and oauthService is compared by
        // reference, not with equals.
        if (this != obj) {
            if (obj instanceof SocialAccountListItem) {
                SocialAccountListItem socialAccountListItem = (SocialAccountListItem) obj;
                if (this.oauthService == socialAccountListItem.oauthService && this.oauthServiceLinked == socialAccountListItem.oauthServiceLinked && this.icon == socialAccountListItem.icon && this.title == socialAccountListItem.title && this.tag == socialAccountListItem.tag) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from oauthService.hashCode() times 31 and folds in oauthServiceLinked
        // through AppUtils.combineCapacity. It then folds in icon and title through
        // AccountHashing.combineInt and adds Integer.hashCode(tag), which is tag itself. A null
        // oauthService throws NullPointerException here.
        return Integer.hashCode(this.tag) + AccountHashing.combineInt(this.title, AccountHashing.combineInt(this.icon, AppUtils.combineCapacity(this.oauthServiceLinked, this.oauthService.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // The output starts with the class name and the provider and linked flag. Helper calls
        // append icon, title and tag, and the string ends with ")".
        StringBuilder sb = new StringBuilder("SocialAccountListItem(oauthService=");
        sb.append(this.oauthService);
        sb.append(", oauthServiceLinked=");
        sb.append(this.oauthServiceLinked);
        sb.append(", icon=");
        androidx.compose.ui.tooling.a_2.w(this.icon, this.title, ", title=", ", tag=", sb);
        return m_2.q(sb, this.tag, ")");
    }
}
