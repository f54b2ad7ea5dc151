/*
 * Implements one Kotlin single-argument function whose behaviour is chosen by an integer kind
 * fixed at construction, with two captured values, first and second, giving each branch its
 * context. invoke casts first, second and the argument to the types that branch expects. Depending
 * on the branch, it fills a builder, dispatches an action to a store, maps a state to a
 * presentation model, navigates, starts an activity, or builds a view or state holder. Most
 * branches return Unit, some return the object they built, and a few return null. Each kind must
 * be paired with values of the matching types, because a mismatch only surfaces as a
 * ClassCastException when invoke runs.
 */
package games.my.mrgs.age.gate.internal;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.g0_2;
import androidx.compose.runtime.y0_2;
import androidx.fragment.app.Fragment;

import fingerprint.collect.q0_2;

import com.mbridge.msdk.thrid.okhttp.e0_2;
import com.safedk.android.utils.Logger;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.age.gate.MRGSAgeRangeLegalStatus;

import io.bidmachine.media3.exoplayer.source.d0_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.w_2;

import org.threeten.bp.OffsetDateTime;

import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime;
import ru.evtatia.sdk.auth.api.model.Failure;
import ru.evtatia.sdk.auth.api.model.ProcessError;
import ru.evtatia.sdk.auth.api.model.ProcessErrorExtensionsKt;
import ru.evtatia.sdk.auth.email.confirm.c0_2;
import ru.evtatia.sdk.auth.passport.h0_2;
import ru.evtatia.sdk.auth.passport.j0_2;
import ru.evtatia.sdk.auth.passport.l0_2;
import ru.evtatia.sdk.auth.passport.n0_2;
import ru.evtatia.sdk.auth.passport.p0_2;
import ru.evtatia.sdk.auth.passport.r0_2;
import ru.evtatia.sdk.auth.phone.confirm.u_2;
import ru.evtatia.sdk.auth.phone.confirm.v_2;
import ru.evtatia.sdk.auth.router.AuthRoute$EmailConfirm;
import ru.evtatia.sdk.auth.router.AuthRoute$Nickname;
import ru.evtatia.sdk.auth.router.AuthRoute$PassportProfile;
import ru.evtatia.sdk.auth.router.AuthRoute$PasswordEnter;
import ru.evtatia.sdk.auth.router.AuthRoute$PhoneConfirm;
import ru.evtatia.sdk.auth.router.AuthRoute$PhoneEnter;
import ru.evtatia.sdk.auth.router.AuthRoute$SelectAccount;
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoActivity;
import ru.evtatia.sdk.kassa.payments.contract.g1_2;
import ru.evtatia.sdk.kassa.payments.contract.k1_2;
import ru.evtatia.sdk.kassa.payments.model.N;
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView;
import ru.evtatia.sdk.kassa.payments.utils.compose.OnLifecycleEventKt;
import ru.evtatia.sdk.two_fa.Route;
import ru.evtatia.sdk.two_fa.domain.SessionType;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.A;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.B;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.z_2;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.impl.D;
import ru.evtatia.sdk.two_fa.phoneCall.impl.E;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.C;

/**
 * Each instance carries one branch of behaviour, so the captured pair has meaning only together
 * with kind.
 */
public final class SwitchLambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * negative ones included, falls through to the default key/value descriptor branch.
     */
    public final int kind;
    /**
     * Captured context whose runtime type depends on kind. It is cast without checks, so a wrong
     * type throws ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch in the same unchecked way as first.
     */
    public final Object second;

    /**
     * Stores the branch selector and both captured values as given, with no validation.
     */
    public SwitchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on kind and casts first, second and input to that branch's types. Branches such
     * as 1, 15, 17, 18 and 19 ignore input entirely.
     */
    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) first;
                MRGSPlatform platform = (MRGSPlatform) second;
                ResponseBuilder responseBuilder = (ResponseBuilder) input;
                // Reads the status column as a nullable string. A null column value and any
                // unrecognised text both end up as EMPTY below.
                int columnIndex = cursor.getColumnIndex("userStatus");
                String userStatus = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                MRGSAgeRangeLegalStatus legalStatus;
                if (userStatus != null) {
                    // Maps the stored status text onto the enum. CONSENT_NOT_GRANTED shares
                    // SUPERVISED_APPROVAL_PENDING with the status of that same name, so both read
                    // as pending.
                    switch (userStatus) {
                        case "CONSENT_NOT_GRANTED":
                            legalStatus = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_PENDING;
                            break;
                        case "SUPERVISED":
                            legalStatus = MRGSAgeRangeLegalStatus.SUPERVISED;
                            break;
                        case "VERIFIED":
                            legalStatus = MRGSAgeRangeLegalStatus.VERIFIED;
                            break;
                        case "SUPERVISED_APPROVAL_PENDING":
                            legalStatus = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_PENDING;
                            break;
                        case "UNKNOWN":
                            legalStatus = MRGSAgeRangeLegalStatus.UNKNOWN;
                            break;
                        case "SUPERVISED_APPROVAL_DENIED":
                            // A denial is only reported as such on Android and Samsung; elsewhere it stays pending.
                            if (platform != MRGSPlatform.ANDROID && platform != MRGSPlatform.SAMSUNG) {
                                legalStatus = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_PENDING;
                                break;
                            }
                            legalStatus = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_DENIED;
                            break;
                        // Any other text, including the same words in a different letter case,
                        // yields EMPTY, because the switch compares strings exactly.
                        default:
                            legalStatus = MRGSAgeRangeLegalStatus.EMPTY;
                            break;
                    }
                } else {
                    legalStatus = MRGSAgeRangeLegalStatus.EMPTY;
                }
                // The status is assigned on every call, overwriting whatever the builder held.
                responseBuilder.legalStatus = legalStatus;
                // The user id column is read only for AMAZON. On other platforms userId keeps
                // whatever value the builder already had.
                if (platform == MRGSPlatform.AMAZON) {
                    int userIdIndex = cursor.getColumnIndex("userId");
                    responseBuilder.userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                }
                // installId is read only for ANDROID and SAMSUNG, the same two platforms for which
                // a denial is reported as denied.
                if (platform == MRGSPlatform.ANDROID || platform == MRGSPlatform.SAMSUNG) {
                    int installIdIndex = cursor.getColumnIndex("installId");
                    responseBuilder.installId = cursor.isNull(installIdIndex) ? null : cursor.getString(installIdIndex);
                }
                // Age bounds stay null when the column is null rather than defaulting to zero, so
                // a missing bound stays distinguishable from a bound of 0.
                int ageLowerIndex = cursor.getColumnIndex("ageLower");
                responseBuilder.ageLower = cursor.isNull(ageLowerIndex) ? null : Integer.valueOf(cursor.getInt(ageLowerIndex));
                int ageUpperIndex = cursor.getColumnIndex("ageUpper");
                responseBuilder.ageUpper = cursor.isNull(ageUpperIndex) ? null : Integer.valueOf(cursor.getInt(ageUpperIndex));
                // The approval date arrives as text and is turned into epoch milliseconds. It
                // stays null if the column is null or parsing fails.
                int approvalDateIndex = cursor.getColumnIndex("mostRecentApprovalDate");
                String approvalDate = cursor.isNull(approvalDateIndex) ? null : cursor.getString(approvalDateIndex);
                Long approvalTime = null;
                if (approvalDate != null) {
                    try {
                        // The helper call with "Z" and a true flag chooses the UTC path. Otherwise
                        // the text is treated as ending in a numeric offset.
                        if (w_2.l(approvalDate, "Z", true)) {
                            // This pattern expects a literal Z after a three-digit millisecond
                            // field. The zone is forced to UTC because a quoted Z carries no zone
                            // for the parser.
                            DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date utcDate = utcFormat.parse(approvalDate);
                            if (utcDate != null) {
                                approvalTime = utcDate.getTime();
                            }
                        } else {
                            // Drop the colon from the zone offset so that the "Z" pattern can parse it.
                            String withoutColon = approvalDate.substring(0, approvalDate.length() - 3)
                                    .concat(approvalDate.substring(approvalDate.length() - 2));
                            // For a value ending in +03:00, the two substrings keep everything up
                            // to +03 and append 00, giving +0300, the form this Z pattern letter
                            // parses.
                            Date offsetDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(withoutColon);
                            if (offsetDate != null) {
                                approvalTime = offsetDate.getTime();
                            }
                        }
                    } catch (ParseException parseException) {
                        // A parse failure is only logged. approvalTime remains null and the branch
                        // still completes normally.
                        MRGSLog.error("MRGSAgeGate couldn't parse 'mostRecentApprovalDate', cause: ", parseException);
                    }
                }
                // Assigned in every case, so an earlier value on the builder is replaced, by null
                // when nothing was parsed.
                responseBuilder.mostRecentApprovalDate = approvalTime;
                return Unit.INSTANCE;
            case 1:
                // Cancels the runnable held in second on the owner's f. The input argument is not
                // used.
                mi.d_2 owner = (mi.d_2) first;
                d0_2 invalidate = (d0_2) second;
                owner.f.removeCallbacks(invalidate);
                return Unit.INSTANCE;
            case 2:
                qa.g_2 preferencesStore = (qa.g_2) first;
                String storedValue = (String) second;
                androidx.datastore.preferences.core.b_2 editor = (androidx.datastore.preferences.core.b_2) input;
                // Writes the string under key qa.g_2.d in the mutable preferences passed as input,
                // then hands the same editor and value to the store's d. Unlike most branches, it
                // returns null instead of Unit.
                editor.e(qa.g_2.d, storedValue);
                preferencesStore.d(editor, storedValue);
                return null;
            case 3:
                ru.evtatia.sdk.auth.utils.i emailErrorMapper = (ru.evtatia.sdk.auth.utils.i) first;
                AuthRoute$EmailConfirm emailConfirmRoute = (AuthRoute$EmailConfirm) second;
                ru.evtatia.sdk.auth.email.confirm.c_2 confirmEmailState = (ru.evtatia.sdk.auth.email.confirm.c_2) input;
                // Email and resend time are read from the route on every call, so each produced
                // model repeats them whatever the state.
                String email = emailConfirmRoute.getEmail();
                OffsetDateTime emailResendFrom = emailConfirmRoute.getNextResendFrom().getValue();
                // Three state subtypes map to the same model with different flag pairs: b_2 gives
                // true, false; c0_2 gives false, false; a_2 gives false, true with no error text.
                // The first two turn a present ProcessError into a Failure and then into text.
                if (confirmEmailState instanceof ru.evtatia.sdk.auth.email.confirm.b_2) {
                    ru.evtatia.sdk.auth.email.confirm.b_2 validState = (ru.evtatia.sdk.auth.email.confirm.b_2) confirmEmailState;
                    String validError = null;
                    ProcessError validProcessError = validState.b;
                    if (validProcessError != null) {
                        // A null ProcessError leaves the error text null, so the model carries no
                        // message.
                        validError = emailErrorMapper.b(ProcessErrorExtensionsKt.toFailure(validProcessError));
                    }
                    return new ru.evtatia.sdk.auth.email.confirm.presentation.w_2(validState.a, email, emailResendFrom,
                            true, false, validState.c, validError);
                } else if (confirmEmailState instanceof c0_2) {
                    c0_2 invalidState = (c0_2) confirmEmailState;
                    String invalidError = null;
                    ProcessError invalidProcessError = invalidState.b;
                    if (invalidProcessError != null) {
                        invalidError = emailErrorMapper.b(ProcessErrorExtensionsKt.toFailure(invalidProcessError));
                    }
                    return new ru.evtatia.sdk.auth.email.confirm.presentation.w_2(invalidState.a, email, emailResendFrom,
                            false, false, invalidState.c, invalidError);
                } else if (confirmEmailState instanceof ru.evtatia.sdk.auth.email.confirm.a_2) {
                    ru.evtatia.sdk.auth.email.confirm.a_2 progressState = (ru.evtatia.sdk.auth.email.confirm.a_2) confirmEmailState;
                    return new ru.evtatia.sdk.auth.email.confirm.presentation.w_2(progressState.a, email, emailResendFrom,
                            false, true, progressState.b, null);
                } else {
                    // Any other subtype reaches e0_2.p(), and the branch returns null.
                    e0_2.p();
                    return null;
                }
            case 4:
                ru.evtatia.sdk.march.i emailStore = (ru.evtatia.sdk.march.i) first;
                AuthRoute$EmailConfirm emailSecretRoute = (AuthRoute$EmailConfirm) second;
                String emailCode = (String) input;
                // The typed code is paired with the route's secret length and dispatched to the
                // store's e as one action.
                ru.evtatia.sdk.auth.email.confirm.e_2 emailAction = new ru.evtatia.sdk.auth.email.confirm.e_2(emailCode,
                        emailSecretRoute.getSecretLength());
                emailStore.e.d(emailAction);
                return Unit.INSTANCE;
            case 5:
                ru.evtatia.sdk.auth.utils.i passportErrorMapper = (ru.evtatia.sdk.auth.utils.i) first;
                ResultData resultData = (ResultData) second;
                r0_2 effect = (r0_2) input;
                // Maps each passport effect to a presentation value. Subtypes not listed fall to
                // e0_2.p() and null.
                if (effect instanceof j0_2) {
                    UserAccount userAccount = ((j0_2) effect).a;
                    // Records on resultData whether the account's email has a title; a null title
                    // marks the user as having no email.
                    resultData.setUserHasEmail(userAccount.getEmail().getTitle() != null);
                    return new ru.evtatia.sdk.auth.passport.presentation.n_2(userAccount);
                } else if (effect instanceof l0_2) {
                    // Error effects are turned into text by the same mapper type that the email
                    // and phone branches use.
                    return new ru.evtatia.sdk.auth.passport.presentation.o_2(passportErrorMapper.b(((l0_2) effect).a));
                } else if (effect instanceof n0_2 || effect instanceof p0_2 || effect instanceof h0_2) {
                    // These three effect types all collapse into the single shared p_2.a value.
                    return ru.evtatia.sdk.auth.passport.presentation.p_2.a;
                } else {
                    e0_2.p();
                    return null;
                }
            case 6:
                ru.evtatia.sdk.march.i passwordStore = (ru.evtatia.sdk.march.i) first;
                AuthRoute$PasswordEnter passwordEnter = (AuthRoute$PasswordEnter) second;
                String password = (String) input;
                ProcessType passwordProcessType = passwordEnter.getProcessType();
                String passwordProcessId = passwordEnter.getProcessId();
                OffsetDateTime passwordExpireAt = passwordEnter.getExpireAt().getValue();
                // The action bundles the password with the route's process id, expiry and process
                // type, so the store receives all of them from one dispatch.
                passwordStore.e.d(new ru.evtatia.sdk.auth.password.enter.a_2(password, passwordProcessId,
                        passwordExpireAt, passwordProcessType));
                return Unit.INSTANCE;
            case 7:
                ru.evtatia.sdk.auth.utils.i phoneErrorMapper = (ru.evtatia.sdk.auth.utils.i) first;
                AuthRoute$PhoneConfirm phoneConfirmRoute = (AuthRoute$PhoneConfirm) second;
                ru.evtatia.sdk.auth.phone.confirm.w_2 confirmState = (ru.evtatia.sdk.auth.phone.confirm.w_2) input;
                String phone = phoneConfirmRoute.getPhone();
                // Phone, secret length and resend time are copied from the route into every model
                // this branch returns.
                int phoneSecretLength = phoneConfirmRoute.getSecretLength();
                OffsetDateTime phoneResendFrom = phoneConfirmRoute.getNextResendFrom().getValue();
                // A v_2 state yields a model with the flag set to true and no error. A u_2 state
                // yields false, plus mapped failure text when its Failure is present.
                if (confirmState instanceof v_2) {
                    return new ru.evtatia.sdk.auth.phone.confirm.presentation.o_2(((v_2) confirmState).a, phone,
                            phoneSecretLength, phoneResendFrom, true, null);
                } else if (confirmState instanceof u_2) {
                    u_2 contentState = (u_2) confirmState;
                    String phoneError = null;
                    Failure failure = contentState.c;
                    if (failure != null) {
                        phoneError = phoneErrorMapper.b(failure);
                    }
                    return new ru.evtatia.sdk.auth.phone.confirm.presentation.o_2(contentState.a, phone,
                            phoneSecretLength, phoneResendFrom, false, phoneError);
                } else {
                    // Any other state subtype goes to e0_2.p(), and null is returned.
                    e0_2.p();
                    return null;
                }
            case 8:
                ru.evtatia.sdk.march.i phoneConfirmStore = (ru.evtatia.sdk.march.i) first;
                AuthRoute$PhoneConfirm phoneCodeRoute = (AuthRoute$PhoneConfirm) second;
                String phoneCode = (String) input;
                int codeSecretLength = phoneCodeRoute.getSecretLength();
                ProcessType phoneProcessType = phoneCodeRoute.getProcessType();
                String phoneProcessId = phoneCodeRoute.getProcessId();
                OffsetDateTime phoneExpireAt = phoneCodeRoute.getExpireAt().getValue();
                // Argument order differs from the password action: code and secret length come
                // first, then process type, id and expiry.
                phoneConfirmStore.e.d(new ru.evtatia.sdk.auth.phone.confirm.a_2(phoneCode, codeSecretLength,
                        phoneProcessType, phoneProcessId, phoneExpireAt));
                return Unit.INSTANCE;
            case 9:
                ru.evtatia.sdk.auth.phone.countries.presentation.c_2 countriesContent = (ru.evtatia.sdk.auth.phone.countries.presentation.c_2) first;
                Function1 onItemClickListener = (Function1) second;
                androidx.compose.foundation.lazy.e_2 lazyListScope = (androidx.compose.foundation.lazy.e_2) input;
                // The item count given to the lazy scope is the size read here, so itemType and
                // itemContent must index this same list, and both receive it.
                List countries = countriesContent.a;
                int countryCount = countries.size();
                ru.evtatia.sdk.auth.phone.countries.presentation.e_2 itemType = new ru.evtatia.sdk.auth.phone.countries.presentation.e_2(countries);
                ru.evtatia.sdk.auth.phone.countries.presentation.f_2 itemContent = new ru.evtatia.sdk.auth.phone.countries.presentation.f_2(countries,
                        countriesContent, onItemClickListener);
                // The composable wraps itemContent, which also captures countriesContent and the
                // listener taken from second.
                androidx.compose.runtime.internal.a_2 composableItem = new androidx.compose.runtime.internal.a_2(-1091073711,
                        itemContent, true);
                // Registers all countryCount items in one call, passing a null first argument
                // along with the type and content builders.
                lazyListScope.a.c(countryCount, new gj.d_2(null, itemType, composableItem));
                return Unit.INSTANCE;
            case 10:
                ru.evtatia.sdk.march.i phoneEnterStore = (ru.evtatia.sdk.march.i) first;
                AuthRoute$PhoneEnter phoneEnter = (AuthRoute$PhoneEnter) second;
                String phoneNumber = (String) input;
                ProcessType phoneEnterProcessType = phoneEnter.getProcessType();
                String phoneEnterProcessId = phoneEnter.getProcessId();
                WrappedOffsetDateTime phoneEnterExpireAt = phoneEnter.getExpireAt();
                OffsetDateTime phoneEnterExpireTime = null;
                // A missing expiry is accepted here and becomes a null time in the action rather
                // than an exception.
                if (phoneEnterExpireAt != null) {
                    phoneEnterExpireTime = phoneEnterExpireAt.getValue();
                }
                phoneEnterStore.e.d(new ru.evtatia.sdk.auth.phone.enter.f_2(phoneEnterProcessId, phoneNumber,
                        phoneEnterExpireTime, phoneEnterProcessType));
                return Unit.INSTANCE;
            case 11:
                y2.v_2 navController = (y2.v_2) first;
                AuthRoute$PassportProfile passportProfile = (AuthRoute$PassportProfile) second;
                String nickname = (String) input;
                // Navigates to the nickname route with the entered nickname and false, passing a
                // builder that captures the passport profile route.
                navController.a(new AuthRoute$Nickname(nickname, false),
                        new ru.evtatia.sdk.auth.password.finish.impl.g_2(passportProfile, 7));
                return Unit.INSTANCE;
            case 12:
                ru.evtatia.sdk.march.i selectAccountStore = (ru.evtatia.sdk.march.i) first;
                AuthRoute$SelectAccount selectAccount = (AuthRoute$SelectAccount) second;
                String accountId = (String) input;
                ProcessType selectProcessType = selectAccount.getProcessType();
                String selectProcessId = selectAccount.getProcessId();
                WrappedOffsetDateTime selectExpireAt = selectAccount.getExpireAt();
                OffsetDateTime selectExpireTime = null;
                // As in the phone-entry branch, a null expiry wrapper produces a null time instead
                // of failing.
                if (selectExpireAt != null) {
                    selectExpireTime = selectExpireAt.getValue();
                }
                // The selected account id goes first, ahead of process id, time and type.
                selectAccountStore.e.d(new ru.evtatia.sdk.auth.select.g_2(accountId, selectProcessId, selectExpireTime,
                        selectProcessType));
                return Unit.INSTANCE;
            case 13:
                ru.evtatia.sdk.auth.socialAccounts.vkId.impl.h_2 vkIdParam = (ru.evtatia.sdk.auth.socialAccounts.vkId.impl.h_2) first;
                ru.evtatia.sdk.auth.socialAccounts.vkId.impl.k_2 vkIdDeps = (ru.evtatia.sdk.auth.socialAccounts.vkId.impl.k_2) second;
                ru.evtatia.sdk.march.j_2 vkIdHandler = (ru.evtatia.sdk.march.j_2) input;
                // The holder starts from q_2.a. The first registration receives both the handler
                // and the holder, the second receives the captured parameter and dependencies, and
                // the returned h_2 exposes the holder's a and b.
                ru.evtatia.sdk.march.g_2 vkIdStateHolder = new ru.evtatia.sdk.march.g_2(ru.evtatia.sdk.auth.socialAccounts.vkId.q_2.a);
                ru.evtatia.sdk.march.a_2.b(vkIdStateHolder,
                        new ru.evtatia.sdk.auth.socialAccounts.vkId.impl.i(vkIdHandler, vkIdStateHolder, null));
                ru.evtatia.sdk.march.a_2.b(vkIdStateHolder,
                        new ru.evtatia.sdk.auth.socialAccounts.vkId.impl.j_2(vkIdParam, vkIdDeps, null));
                return new ru.evtatia.sdk.march.h_2(vkIdStateHolder.a, vkIdStateHolder.b);
            case 14:
                y0_2 expirationDate = (y0_2) first;
                DateFormat dateFormat = (SimpleDateFormat) second;
                long millis = (Long) input;
                // input is epoch milliseconds. The formatted text replaces the state's value,
                // using whatever pattern and zone the captured format has.
                expirationDate.setValue(dateFormat.format(new Date(millis)));
                return Unit.INSTANCE;
            case 15:
                View view = (View) first;
                y0_2 isKeyboardShowing = (y0_2) second;
                // The listener is built from the view and the keyboard state and attached to the
                // view's tree observer. The returned object keeps both view and listener, so the
                // registration remains reachable.
                ru.evtatia.sdk.auth.utils.e_2 layoutListener = new ru.evtatia.sdk.auth.utils.e_2(view, isKeyboardShowing);
                view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                return new androidx.compose.animation.core.e0_2(10, view, layoutListener);
            case 16:
                Context context = (Context) first;
                y0_2 timerText = (y0_2) second;
                // Milliseconds are truncated to whole seconds and then split. 125000 becomes 125
                // s, which is 2 minutes and 5 seconds and uses the minutes-and-seconds string.
                // 45000 gives 0 minutes and the seconds-only string, and anything under 1000 shows
                // 0 seconds.
                long totalSeconds = (Long) input / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                String timerString;
                if (minutes != 0L) {
                    timerString = context.getString(com.jalrorel.game.free.superfarmers.R.string.auth_wait_confirmation_timer_minutes_seconds,
                            Long.valueOf(minutes), Long.valueOf(seconds));
                } else {
                    timerString = context.getString(com.jalrorel.game.free.superfarmers.R.string.auth_wait_confirmation_timer_seconds,
                            Long.valueOf(seconds));
                }
                timerText.setValue(timerString);
                return Unit.INSTANCE;
            case 17:
                x_2 continuation = (x_2) first;
                Function0 isCompleting = (Function0) second;
                // The captured callback runs only when continuation.d() returns false; otherwise
                // the branch does nothing.
                if (!continuation.d()) {
                    isCompleting.invoke();
                }
                return Unit.INSTANCE;
            case 18:
                Fragment instructionFragment = (ru.evtatia.sdk.kassa.payments.contract.x_2) first;
                g1_2 instructionData = (g1_2) second;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch must run while it is.
                Context startContext = instructionFragment.requireContext();
                int activityKey = AdditionalInfoActivity.k;
                Context intentContext = instructionFragment.requireContext();
                // Only fields f and g of the instruction data are passed on, wrapped in d_2 and
                // stored under the ADDITIONAL_INFO_PARAMS extra.
                ru.evtatia.sdk.kassa.payments.contract.additional_info.d_2 additionalInfo = new ru.evtatia.sdk.kassa.payments.contract.additional_info.d_2(instructionData.f,
                        instructionData.g);
                Intent intent = new Intent(intentContext, AdditionalInfoActivity.class);
                intent.putExtra("ADDITIONAL_INFO_PARAMS", additionalInfo);
                // The flag is set on the intent before it is started through the static helper
                // below.
                safedkStartActivity(startContext, intent.setFlags(268435456), null);
                return Unit.INSTANCE;
            case 19:
                // Mirrors the previous branch for k1_2 data, again passing on only its f and g
                // fields under the same extra key.
                Fragment otherInstructionFragment = (ru.evtatia.sdk.kassa.payments.contract.x_2) first;
                k1_2 otherInstructionData = (k1_2) second;
                Context otherStartContext = otherInstructionFragment.requireContext();
                int otherActivityKey = AdditionalInfoActivity.k;
                Context otherIntentContext = otherInstructionFragment.requireContext();
                ru.evtatia.sdk.kassa.payments.contract.additional_info.d_2 otherAdditionalInfo = new ru.evtatia.sdk.kassa.payments.contract.additional_info.d_2(otherInstructionData.f,
                        otherInstructionData.g);
                Intent otherIntent = new Intent(otherIntentContext, AdditionalInfoActivity.class);
                otherIntent.putExtra("ADDITIONAL_INFO_PARAMS", otherAdditionalInfo);
                safedkStartActivity(otherStartContext, otherIntent.setFlags(268435456), null);
                return Unit.INSTANCE;
            case 20:
                ru.evtatia.sdk.kassa.payments.contract.x_2 contractFragment = (ru.evtatia.sdk.kassa.payments.contract.x_2) first;
                N paymentOption = (N) second;
                String optionId = (String) input;
                // Enables the fragment's k view and gives it a listener built from the fragment,
                // the payment option, the chosen id and 1.
                contractFragment.b().k.setEnabled(true);
                contractFragment.b().k.setOnClickListener(
                        new ru.evtatia.sdk.kassa.payments.contract.v_2(contractFragment, paymentOption, optionId, 1));
                // getView is null when the fragment has no view, and then the call that needs it
                // is skipped.
                View fragmentView = contractFragment.getView();
                if (fragmentView != null) {
                    ru.evtatia.sdk.kassa.payments.api.a_2.g(fragmentView);
                }
                return Unit.INSTANCE;
            case 21:
                ru.evtatia.sdk.kassa.payments.unbind.impl.m_2 dependencies = (ru.evtatia.sdk.kassa.payments.unbind.impl.m_2) first;
                ru.evtatia.sdk.kassa.payments.metrics.h_2 actor = (ru.evtatia.sdk.kassa.payments.metrics.h_2) second;
                ru.evtatia.sdk.march.j_2 unbindHandler = (ru.evtatia.sdk.march.j_2) input;
                // Builds d_2 from the handler's a, b and c plus the captured dependencies, and
                // wraps it together with the actor in q_2.
                return new androidx.navigation.compose.q_2(10, actor,
                        new ru.evtatia.sdk.kassa.payments.unbind.impl.d_2(unbindHandler.a, unbindHandler.b, unbindHandler.c,
                                dependencies));
            case 22:
                String cardPrefix = (String) first;
                String cardDetails = (String) second;
                Context viewContext = (Context) input;
                // Creates the card view with default arguments, then makes it read-only: not
                // clickable and without the option to change the card.
                BankCardView bankCardView = new BankCardView(viewContext, null, 0, 6, null);
                bankCardView.setClickable(false);
                bankCardView.setChangeCardAvailable(false);
                // cardPrefix feeds both the logo and the card data, cardDetails only the data, and
                // the additional info is hidden last.
                bankCardView.showBankLogo(cardPrefix);
                bankCardView.setCardData(cardPrefix, cardDetails);
                bankCardView.hideAdditionalInfo();
                return bankCardView;
            case 23:
                // Delegates to OnLifecycleEventKt.b with the two captured states and the input,
                // returning its result.
                return OnLifecycleEventKt.b((y0_2) first, (y0_2) second, (g0_2) input);
            case 24:
                EmailConfirm.State emailState = (EmailConfirm.State) first;
                z_2 emailConfirmKeys = (z_2) second;
                ru.evtatia.sdk.march.j_2 emailConfirmHandler = (ru.evtatia.sdk.march.j_2) input;
                // The four state-holder branches share one order. Each creates the holder from the
                // state, registers the handler-based step, adds key-driven steps only for certain
                // start states, and returns h_2 of the holder's a and b.
                ru.evtatia.sdk.march.g_2 emailStateHolder = new ru.evtatia.sdk.march.g_2(emailState);
                ru.evtatia.sdk.march.a_2.b(emailStateHolder, new A(emailConfirmHandler, emailStateHolder, null));
                // The key-driven step is added only when starting from Init, so any other start
                // state gets only the handler step.
                if (emailState instanceof EmailConfirm.State.Init) {
                    ru.evtatia.sdk.march.a_2.b(emailStateHolder, new B(emailConfirmKeys, null));
                }
                return new ru.evtatia.sdk.march.h_2(emailStateHolder.a, emailStateHolder.b);
            case 25:
                EntryPoint.State entryState = (EntryPoint.State) first;
                ru.evtatia.sdk.two_fa.entryPoint.impl.l_2 entryPointKeys = (ru.evtatia.sdk.two_fa.entryPoint.impl.l_2) second;
                ru.evtatia.sdk.march.j_2 entryPointHandler = (ru.evtatia.sdk.march.j_2) input;
                ru.evtatia.sdk.march.g_2 entryStateHolder = new ru.evtatia.sdk.march.g_2(entryState);
                ru.evtatia.sdk.march.a_2.b(entryStateHolder,
                        new ru.evtatia.sdk.two_fa.entryPoint.impl.j_2(entryPointHandler, entryStateHolder, null));
                // The same rule applies here: the step using entryPointKeys is added only for an
                // Init start state.
                if (entryState instanceof EntryPoint.State.Init) {
                    ru.evtatia.sdk.march.a_2.b(entryStateHolder,
                            new ru.evtatia.sdk.two_fa.entryPoint.impl.k_2(entryPointKeys, null));
                }
                return new ru.evtatia.sdk.march.h_2(entryStateHolder.a, entryStateHolder.b);
            case 26:
                y2.v_2 sessionNavController = (y2.v_2) first;
                List sessionTypes = (List) second;
                SessionType sessionType = (SessionType) input;
                // Takes the next session type from the head of the captured list, mutating it, so
                // each call consumes one entry, and an empty list gives UNKNOWN_ENUM. The entry is
                // consumed even when the current type later proves unsupported.
                SessionType nextSessionType = !sessionTypes.isEmpty() ? (SessionType) sessionTypes.remove(0) : SessionType.UNKNOWN_ENUM;
                int sessionIndex;
                if (sessionType == null) {
                    sessionIndex = -1;
                } else {
                    // A null type gets -1; otherwise the ordinal is looked up in the switch-map
                    // table.
                    sessionIndex = ru.evtatia.sdk.two_fa.h_2.$SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType[sessionType.ordinal()];
                }
                Object route;
                // Table value 1 routes to SmsConfirm, 2 to EmailConfirm and 3 to PhoneCall
                // carrying the next type. Anything else, null included, reports the type as
                // unsupported and returns null without navigating.
                if (sessionIndex != 1) {
                    if (sessionIndex != 2) {
                        if (sessionIndex != 3) {
                            q0_2.k("this SessionType not supported");
                            return null;
                        }
                        route = new Route.PhoneCall(nextSessionType);
                    } else {
                        route = Route.EmailConfirm.INSTANCE;
                    }
                } else {
                    route = Route.SmsConfirm.INSTANCE;
                }
                // Navigation passes a builder that captures the same controller and 4.
                sessionNavController.a(route, new ru.evtatia.sdk.auth.qrAuth.navigation.a_2(sessionNavController, 4));
                return Unit.INSTANCE;
            case 27:
                PhoneCall.State phoneCallState = (PhoneCall.State) first;
                ru.evtatia.sdk.two_fa.phoneCall.impl.z_2 phoneCallKeys = (ru.evtatia.sdk.two_fa.phoneCall.impl.z_2) second;
                ru.evtatia.sdk.march.j_2 phoneCallHandler = (ru.evtatia.sdk.march.j_2) input;
                ru.evtatia.sdk.march.g_2 phoneCallStateHolder = new ru.evtatia.sdk.march.g_2(phoneCallState);
                ru.evtatia.sdk.march.a_2.b(phoneCallStateHolder, new D(phoneCallHandler, phoneCallStateHolder, null));
                if (phoneCallState instanceof PhoneCall.State.Init) {
                    // The step using phoneCallKeys is added only for an Init start state, matching
                    // the other holder branches.
                    ru.evtatia.sdk.march.a_2.b(phoneCallStateHolder, new E(phoneCallKeys, null));
                }
                return new ru.evtatia.sdk.march.h_2(phoneCallStateHolder.a, phoneCallStateHolder.b);
            case 28:
                SmsConfirm.State smsState = (SmsConfirm.State) first;
                ru.evtatia.sdk.two_fa.smsConfirm.impl.w_2 smsConfirmKeys = (ru.evtatia.sdk.two_fa.smsConfirm.impl.w_2) second;
                ru.evtatia.sdk.march.j_2 smsConfirmHandler = (ru.evtatia.sdk.march.j_2) input;
                ru.evtatia.sdk.march.g_2 smsStateHolder = new ru.evtatia.sdk.march.g_2(smsState);
                ru.evtatia.sdk.march.a_2.b(smsStateHolder,
                        new ru.evtatia.sdk.two_fa.smsConfirm.impl.B(smsConfirmHandler, smsStateHolder, null));
                if (smsState instanceof SmsConfirm.State.Init) {
                    ru.evtatia.sdk.march.a_2.b(smsStateHolder, new C(smsConfirmKeys, null));
                }
                // Both checks run independently, so a Confirm start state gets an extra step
                // holding that state and the keys.
                if (smsState instanceof SmsConfirm.State.Confirm) {
                    SmsConfirm.State.Confirm confirm = (SmsConfirm.State.Confirm) smsState;
                    ru.evtatia.sdk.march.a_2.b(smsStateHolder,
                            new ru.evtatia.sdk.two_fa.smsConfirm.impl.D(smsConfirmKeys, confirm, null));
                }
                return new ru.evtatia.sdk.march.h_2(smsStateHolder.a, smsStateHolder.b);
            default:
                // Handles every kind without its own case and builds a two-element descriptor from
                // the captured serializers.
                ri.b_2 keySerializer = (ri.b_2) first;
                ri.b_2 valueSerializer = (ri.b_2) second;
                ti.a_2 descriptorBuilder = (ti.a_2) input;
                // Adds elements named key and then value, in that order, each taking the
                // descriptor of its own serializer.
                ti.a_2.a(descriptorBuilder, "key", keySerializer.getDescriptor());
                ti.a_2.a(descriptorBuilder, "value", valueSerializer.getDescriptor());
                return Unit.INSTANCE;
        }
    }

    /**
     * Logs the call first. A null intent then returns without starting anything, and otherwise the
     * intent and options go straight to context.startActivity.
     */
    public static void safedkStartActivity(Context context, Intent intent, Bundle options) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent, options);
    }
}
