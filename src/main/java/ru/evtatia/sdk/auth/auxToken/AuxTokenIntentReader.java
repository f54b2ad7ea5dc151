/*
 * Supplies one launch parameter of AuxTokenIssueActivity per call by reading the activity's
 * current intent, with kind choosing which extra is read. The scope branch turns a string array
 * into a list of AuxTokenScope values, and the client id branch returns the raw string; both treat
 * a missing extra as an illegal argument. Nothing is cached, so every invocation reads the intent
 * again.
 */
package ru.evtatia.sdk.auth.auxToken;

import fingerprint.collect.PipelineFunctions;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxTokenScope;
import android.os.Parcelable;

/**
 * Reads one launch parameter of {@link AuxTokenIssueActivity} from its intent:
 * kind 0 the compose style (a ComposeStyle, read as Parcelable while guiCompose/theme/style is out of the build), kind 1 the requested scopes, otherwise the auth center client id.
 */
public final class AuxTokenIntentReader implements Function0 {
    public final int kind;
    public final AuxTokenIssueActivity activity;

    public AuxTokenIntentReader(AuxTokenIssueActivity auxTokenIssueActivity, int kind) {
        this.kind = kind;
        this.activity = auxTokenIssueActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AuxTokenIssueActivity auxTokenIssueActivity = this.activity;
        switch (kind) {
            case 0:
                int styleStability = AuxTokenIssueActivity.STABILITY;
                // Returns null when the extra is absent; unlike the other two branches, no
                // presence check is made here.
                return (Parcelable) auxTokenIssueActivity.getIntent().getParcelableExtra("ru.evtatia.sdk.auth.auxToken.COMPOSE_STYLE_KEY");
            case 1:
                int scopesStability = AuxTokenIssueActivity.STABILITY;
                String[] stringArrayExtra = auxTokenIssueActivity.getIntent().getStringArrayExtra("ru.evtatia.sdk.auth.auxToken.SCOPES");
                if (stringArrayExtra != null) {
                    // Each scope comes as two parts joined by ":"; malformed and undefined scopes are skipped.
                    ArrayList scopes = new ArrayList();
                    for (String rawScope : stringArrayExtra) {
                        AuxTokenScope auxTokenScope = null;
                        // Splitting with limit 0 keeps every part, so "a:b:c" gives three parts
                        // and "ab" gives one; only entries with exactly two parts get past the
                        // size check below.
                        List parts = StringsKt.split(rawScope, new String[]{":"}, false, 0);
                        if (parts.size() != 2) {
                            parts = null;
                        }
                        String head = (String) (parts != null ? CollectionsKt.first(parts) : null);
                        String tail = (String) (parts != null ? CollectionsKt.last(parts) : null);
                        if (head != null && tail != null) {
                            // For "x:y" the head is "x" and the tail is "y"; a null result from
                            // from is dropped by the next check, while Undefined results are kept
                            // until the second pass.
                            auxTokenScope = AuxTokenScope.Companion.from(head, tail);
                        }
                        if (auxTokenScope != null) {
                            scopes.add(auxTokenScope);
                        }
                    }
                    // A second pass removes AuxTokenScope.Undefined entries, so the returned list
                    // holds only defined scopes, in input order with duplicates kept; it can be
                    // empty even when the extra is present.
                    ArrayList definedScopes = new ArrayList();
                    for (Object scope : scopes) {
                        if (!(((AuxTokenScope) scope) instanceof AuxTokenScope.Undefined)) {
                            definedScopes.add(scope);
                        }
                    }
                    return definedScopes;
                }
                // A missing SCOPES extra is reported as an illegal argument; null is returned only
                // if that call comes back.
                PipelineFunctions.throwIllegalArgument("Required value was null.");
                return null;
            default:
                int clientIdStability = AuxTokenIssueActivity.STABILITY;
                // An empty string passes this check; only an absent extra is rejected.
                String stringExtra = auxTokenIssueActivity.getIntent().getStringExtra("ru.evtatia.sdk.auth.auxToken.AUTH_CENTER_CLIENT_ID");
                if (stringExtra != null) {
                    return stringExtra;
                }
                PipelineFunctions.throwIllegalArgument("Required value was null.");
                return null;
        }
    }
}
