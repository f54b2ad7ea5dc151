/*
 * Converts an API response into its domain model, wrapped in a kotlin Result. Type 0 treats the
 * first argument as a StartAuthSessionApiResponse, and any other type treats it as a
 * GetAuthContextApiResponse. The second argument is never read.
 */
package ru.evtatia.sdk.two_fa.repository;

import kotlin.Result;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.two_fa.api.method.GetAuthContextApiResponse;
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse;
import ru.evtatia.sdk.two_fa.domain.DomainExtensionKt;

public final class ResponseToDomainMapper implements Function2 {
    public final int type;

    public ResponseToDomainMapper(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // If the type does not match the argument's class, the cast throws ClassCastException. For
        // example, type 0 with a GetAuthContextApiResponse throws it.
        switch (this.type) {
            case 0:
                StartAuthSessionApiResponse startAuthSessionApiResponse = (StartAuthSessionApiResponse) obj;
                return new Result(DomainExtensionKt.toDomainModel(startAuthSessionApiResponse));
            default:
                GetAuthContextApiResponse getAuthContextApiResponse = (GetAuthContextApiResponse) obj;
                return new Result(DomainExtensionKt.toDomainModel(getAuthContextApiResponse));
        }
    }
}
