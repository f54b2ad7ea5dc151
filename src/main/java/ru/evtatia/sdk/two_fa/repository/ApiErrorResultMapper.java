/*
 * Turns an API error body into a failed kotlin Result, using AuthRepository.mapError on the stored
 * repository. The switch on type has three branches, but cases 0, 1 and every other value make the
 * same call, so the result never depends on type.
 */
package ru.evtatia.sdk.two_fa.repository;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.core_api.ApiErrorBodyResponse;

public final class ApiErrorResultMapper implements Function1 {
    public final int type;
    public final AuthRepository repository;

    public ApiErrorResultMapper(AuthRepository authRepository, int type) {
        this.type = type;
        this.repository = authRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Result.Failure failure;
        int type = this.type;
        AuthRepository authRepository = this.repository;
        // An argument of any other class throws ClassCastException here, before the switch.
        ApiErrorBodyResponse it = (ApiErrorBodyResponse) obj;
        switch (type) {
            case 0:
                failure = kotlin.ResultKt.createFailure(AuthRepository.mapError(authRepository, it));
                break;
            case 1:
                failure = kotlin.ResultKt.createFailure(AuthRepository.mapError(authRepository, it));
                break;
            default:
                failure = kotlin.ResultKt.createFailure(AuthRepository.mapError(authRepository, it));
                break;
        }
        // The failure is wrapped in a new Result, so the caller always receives a failed Result,
        // never a success.
        return new Result(failure);
    }
}
