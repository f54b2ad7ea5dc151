/*
 * Adds one lazy-list entry per account to the scope it is invoked with, and makes an extra call on
 * that scope when showFooter is true. Item keys and item content are both built over the same
 * accounts list, and the two callbacks are forwarded to the item content unchanged.
 */
package ru.evtatia.sdk.auth.select.presentation;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lazyitems.LazyItemEntry;

public final class AccountListContent implements Function1 {
    public final ArrayList accounts;
    public final boolean showFooter;
    public final Function0 onAction;
    public final Function1 onItemSelected;

    public AccountListContent(ArrayList accounts, boolean showFooter, Function0 onAction, Function1 onItemSelected) {
        this.accounts = accounts;
        this.showFooter = showFooter;
        this.onAction = onAction;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        androidx.compose.foundation.lazy.e_2 scope = (androidx.compose.foundation.lazy.e_2) scopeArg;
        ArrayList items = this.accounts;
        // The count is read once here, so accounts added to the list after this call are not
        // covered by this registration.
        int size = items.size();
        ItemLookup keys = new ItemLookup(items);
        AccountItemContent content = new AccountItemContent(items, onAction, onItemSelected, items);
        androidx.compose.runtime.internal.a_2 itemLambda = new androidx.compose.runtime.internal.a_2(-1091073711,
                content, true);
        scope.a.c(size, new LazyItemEntry(null, keys, itemLambda));
        // With showFooter false, only the account entries are added.
        if (showFooter) {
            androidx.compose.runtime.internal.a_2 footer = SelectScreenLambdas.footerContent;
            androidx.compose.foundation.lazy.e_2.i(scope);
        }
        return Unit.INSTANCE;
    }
}
