/*
 * Each time it is invoked, builds an IssueAuxToken action from the captured client id, scopes and
 * source URL and submits it to the store's actions channel.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.auxToken.IssueAuxToken;
import ru.evtatia.sdk.march.Store;

/** Sends an {@link IssueAuxToken} action to the store. */
public final class SendEventAction implements Function0 {
    public final int kind;
    public final String clientId;
    public final List scopes;
    public final Store store;
    public final String sourceUrl;

    public SendEventAction(Store store, String clientId, List scopes, String sourceUrl, int kind) {
        this.kind = kind;
        this.store = store;
        this.clientId = clientId;
        this.scopes = scopes;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every kind, 0 or any other, sends the same action; a new IssueAuxToken is built
                // on each call from the fields as they were captured at construction.
                this.store.actions.send(new IssueAuxToken(this.clientId, this.scopes, this.sourceUrl));
                return Unit.a;
            default:
                this.store.actions.send(new IssueAuxToken(this.clientId, this.scopes, this.sourceUrl));
                return Unit.a;
        }
    }
}
