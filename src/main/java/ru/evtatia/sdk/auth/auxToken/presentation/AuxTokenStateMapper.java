/*
 * Converts a domain result into the matching presentation state for one of four flows, chosen by
 * kind: aux token info, account acquire, loading effects and QR info. Each branch casts the input
 * to its flow's result type, tests it against the known subclasses in order and builds a UI state.
 * Any failure is turned into a message through the shared ErrorMapper. Progress states are reused
 * singletons, while content and error states are new objects on every call. An input that matches
 * no listed subclass goes to e0_2.p(), and the branch then returns null if that call comes back.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.model.ApplicationInfo;
import ru.evtatia.sdk.auth.api.model.Failure;
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure;
import ru.evtatia.sdk.auth.auxToken.AuxAuthorizationInfoState;
import ru.evtatia.sdk.auth.auxToken.AuxTokenInfoFailed;
import ru.evtatia.sdk.auth.auxToken.AuxTokenInfoLoaded;
import ru.evtatia.sdk.auth.auxToken.AuxTokenInfoLoading;
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssuing;
import ru.evtatia.sdk.auth.finishing.success.AcquireAccountFailed;
import ru.evtatia.sdk.auth.finishing.success.AcquireFailed;
import ru.evtatia.sdk.auth.finishing.success.AcquireInProgress;
import ru.evtatia.sdk.auth.finishing.success.AcquireResult;
import ru.evtatia.sdk.auth.finishing.success.AcquireSuccess;
import ru.evtatia.sdk.auth.finishing.success.presentation.ErrorAccountState;
import ru.evtatia.sdk.auth.finishing.success.presentation.ErrorAcquireState;
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessContent;
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessProgress;
import ru.evtatia.sdk.auth.loading.LoadingEffect;
import ru.evtatia.sdk.auth.loading.LoadingFailed;
import ru.evtatia.sdk.auth.loading.LoadingStarted;
import ru.evtatia.sdk.auth.loading.presentation.LoadingError;
import ru.evtatia.sdk.auth.loading.presentation.LoadingProgress;
import ru.evtatia.sdk.auth.qrAuth.info.AcceptFailed;
import ru.evtatia.sdk.auth.qrAuth.info.InfoFailed;
import ru.evtatia.sdk.auth.qrAuth.info.InfoInProgress;
import ru.evtatia.sdk.auth.qrAuth.info.InfoLoaded;
import ru.evtatia.sdk.auth.qrAuth.info.InfoResult;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorAcceptState;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorInfoState;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrInfoContent;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrInfoProgress;
import ru.evtatia.sdk.auth.utils.ErrorMapper;

/** Maps business states of several auth flows to their UI states, chosen by {@code kind}. */
public final class AuxTokenStateMapper implements Function1<Object, Object> {
    /**
     * Selects the flow: 0 is aux token info, 1 is acquire, 2 is loading and any other value is QR
     * info; the input must have that flow's type, or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Turns a Failure into the message string that every error state produced here carries.
     */
    public final ErrorMapper formatter;

    public AuxTokenStateMapper(ErrorMapper errorMapper, int kind) {
        this.kind = kind;
        this.formatter = errorMapper;
    }

    @Override
    public final Object invoke(Object input) {
        Object state = null;
        switch (this.kind) {
            case 0:
                AuxAuthorizationInfoState auxAuthorizationInfoState = (AuxAuthorizationInfoState) input;
                // Calling getClass() on a null input throws NullPointerException before any type
                // test runs.
                auxAuthorizationInfoState.getClass();
                if (auxAuthorizationInfoState instanceof AuxTokenInfoLoaded) {
                    AuxTokenInfoLoaded loaded = (AuxTokenInfoLoaded) auxAuthorizationInfoState;
                    UserAccount userAccount = loaded.account;
                    ApplicationInfo info = loaded.applicationInfo;
                    // Loaded and Issuing both map to ContentState with the same account and
                    // application info; the third argument is false here and true while issuing,
                    // and that is the only difference between them.
                    state = new ContentState(userAccount, info, false);
                } else if (auxAuthorizationInfoState instanceof AuxTokenInfoFailed) {
                    String infoError = this.formatter.format(((AuxTokenInfoFailed) auxAuthorizationInfoState).failure);
                    state = new ErrorState(infoError);
                } else if (auxAuthorizationInfoState instanceof AuxTokenInfoLoading) {
                    state = LoadingState.INSTANCE;
                } else if (auxAuthorizationInfoState instanceof AuxTokenIssuing) {
                    AuxTokenIssuing issuing = (AuxTokenIssuing) auxAuthorizationInfoState;
                    UserAccount userAccount2 = issuing.account;
                    ApplicationInfo info2 = issuing.applicationInfo;
                    state = new ContentState(userAccount2, info2, true);
                } else {
                    e0_2.p();
                }
                return state;
            case 1:
                AcquireResult acquireResult = (AcquireResult) input;
                acquireResult.getClass();
                if (acquireResult instanceof AcquireSuccess) {
                    state = new SuccessContent(((AcquireSuccess) acquireResult).applicationInfo);
                } else if (acquireResult instanceof AcquireInProgress) {
                    state = SuccessProgress.INSTANCE;
                } else if (acquireResult instanceof AcquireAccountFailed) {
                    AcquireAccountFailed accountFailed = (AcquireAccountFailed) acquireResult;
                    String account = accountFailed.account;
                    String accountError = this.formatter.format(accountFailed.failure);
                    // An account failure keeps the account string next to the formatted message,
                    // whereas AcquireFailed below carries only the message.
                    state = new ErrorAccountState(account, accountError);
                } else if (acquireResult instanceof AcquireFailed) {
                    String acquireError = this.formatter.format(((AcquireFailed) acquireResult).failure);
                    state = new ErrorAcquireState(acquireError);
                } else {
                    e0_2.p();
                }
                return state;
            case 2:
                LoadingEffect loadingEffect = (LoadingEffect) input;
                loadingEffect.getClass();
                if (loadingEffect instanceof LoadingStarted) {
                    state = LoadingProgress.INSTANCE;
                } else if (loadingEffect instanceof LoadingFailed) {
                    Failure failure = ((LoadingFailed) loadingEffect).failure;
                    String loadingError = this.formatter.format(failure);
                    // The second argument is true only when the failure is a
                    // SocialAccountAuthFailure; any other failure, including null, gives false.
                    state = new LoadingError(loadingError, failure instanceof SocialAccountAuthFailure);
                } else {
                    e0_2.p();
                }
                return state;
            // Any kind other than 0, 1 or 2, negative values included, lands here and treats the
            // input as an InfoResult.
            default:
                InfoResult infoResult = (InfoResult) input;
                infoResult.getClass();
                if (infoResult instanceof InfoLoaded) {
                    state = new QrInfoContent(((InfoLoaded) infoResult).info);
                } else if (infoResult instanceof InfoInProgress) {
                    state = QrInfoProgress.INSTANCE;
                } else if (infoResult instanceof InfoFailed) {
                    String infoLoadError = this.formatter.format(((InfoFailed) infoResult).failure);
                    state = new ErrorInfoState(infoLoadError);
                } else if (infoResult instanceof AcceptFailed) {
                    String acceptError = this.formatter.format(((AcceptFailed) infoResult).failure);
                    state = new ErrorAcceptState(acceptError);
                } else {
                    e0_2.p();
                }
                return state;
        }
    }
}
