/*
 * Turns a confirmation state into the model a screen renders, choosing email, phone call or SMS
 * handling by the type field: 0 is email, 1 is phone call, and any other value is SMS. Each invoke
 * call builds two fresh callbacks, one from retryAction and one from the Store dispatcher. The
 * initial-error model receives one of them, depending on whether the failure is a
 * VelocityCheckFailure. Content, Confirm and Error become a content model carrying the code and
 * session data, and only Error adds a message from failureFormatter. Init maps to a singleton
 * model, and an unhandled subtype calls e0_2.p() and yields null.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalrorel.game.free.superfarmers.R;
import com.ironsource.jh_2;
import com.mbridge.msdk.thrid.okhttp.e0_2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.threeten.bp.LocalDateTime;

import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoActionCallback;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.domain.SessionType;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.exception.AuthFailure;
import ru.evtatia.sdk.two_fa.exception.VelocityCheckFailure;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContentModel;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallInitModel;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallInitialErrorModel;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmContentModel;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmInitModel;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmInitialErrorModel;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;

/**
 * Maps email, phone call or SMS confirmation state to a screen model; {@code type} selects which.
 */
public final class ScreenModelMapper implements Function1 {

    /**
     * Selects the branch in invoke; the four-argument constructor fixes it to 0, while the
     * five-argument constructor takes it from the caller.
     */
    public final int type;

    /**
     * Maps an AuthFailure plus an optional attempts-left count to display text. Initial errors
     * call it with null, and in-session errors call it with the session's remaining attempts.
     */
    @NonNull
    public final FailureMapper failureFormatter;

    /**
     * Supplies the localized title, description and action strings for the initial-error models of
     * all three families.
     */
    @NonNull
    public final Context context;

    /**
     * Handed to the jh_2 callback created in each branch; that callback is attached only when the
     * initial failure is a VelocityCheckFailure.
     */
    @NonNull
    public final Function0<Unit> retryAction;

    /**
     * Handed to the InfoActionCallback that is attached to initial errors other than
     * VelocityCheckFailure.
     */
    @NonNull
    public final Store dispatcher;

    /**
     * Email-only constructor: type is fixed to 0, so invoke treats every argument as an
     * EmailConfirm.State.
     */
    public ScreenModelMapper(@NonNull FailureMapper failureFormatter,
                      @NonNull Context context,
                      @NonNull Store dispatcher,
                      @NonNull final Function0<Unit> retryAction) {
        this.type = 0;
        this.failureFormatter = failureFormatter;
        this.context = context;
        this.dispatcher = dispatcher;
        this.retryAction = retryAction;
    }

    /**
     * The parameter order differs from the other constructor: retryAction comes before dispatcher,
     * followed by the type selector.
     */
    public ScreenModelMapper(@NonNull FailureMapper failureFormatter,
                      @NonNull Context context,
                      @NonNull Function0<Unit> retryAction,
                      @NonNull Store dispatcher,
                      int type) {
        this.type = type;
        this.failureFormatter = failureFormatter;
        this.context = context;
        this.retryAction = retryAction;
        this.dispatcher = dispatcher;
    }

    @Override
    @SuppressWarnings("KotlinInternalInJava")
    public Object invoke(@NonNull Object o) {
        switch (type) {
            case 0: {
                // A state from another family throws ClassCastException here. A null passes the
                // cast and is then rejected by requireNonNull.
                EmailConfirm.State state = (EmailConfirm.State) o;
                Objects.requireNonNull(state);
                // Both callbacks are created before the state is inspected, and only the
                // InitialError branch uses one of them; the integer arguments are passed through
                // unchanged.
                InfoActionCallback billPaymentInfoCallback = new InfoActionCallback(dispatcher, 14);
                jh_2 emailChangeCallback = new jh_2(14, retryAction);

                Objects.requireNonNull(failureFormatter);
                Objects.requireNonNull(context);

                final Object model;
                if (state instanceof EmailConfirm.State.Init) {
                    model = EmailConfirmInitModel.INSTANCE;
                } else if (state instanceof EmailConfirm.State.InitialError) {
                    EmailConfirm.State.InitialError initialErrorState = (EmailConfirm.State.InitialError) state;
                    // A VelocityCheckFailure gets a localized title, description and action wired
                    // to the retry-based callback. Any other failure gets no title, the
                    // formatter's message with null attempts, the technical-error action text and
                    // the dispatcher-based callback.
                    if (initialErrorState.getFailure() instanceof VelocityCheckFailure) {
                        model = new InitialError(context.getString(R.string.two_fa_error_velocity_check_title),
                                Objects.requireNonNull(context.getString(R.string.two_fa_error_velocity_check_descritpion)),
                                Objects.requireNonNull(context.getString(R.string.two_fa_error_velocity_check_action)),
                                emailChangeCallback);
                    } else {
                        model = new InitialError(null,
                                failureFormatter.map(initialErrorState.getFailure(), null),
                                Objects.requireNonNull(context.getString(R.string.two_fa_technical_error_action)),
                                billPaymentInfoCallback);
                    }
                } else if (state instanceof EmailConfirm.State.Content) {
                    EmailConfirm.State.Content content = (EmailConfirm.State.Content) state;
                    String confirmCode = content.getConfirmCode();
                    // Content passes its own confirm-action flag and progress flag, with no error
                    // message.
                    model = new Content(confirmCode,
                            ((EmailConfirm.State.Content) state).getSession().getEmail(),
                            ((EmailConfirm.State.Content) state).getSession().getNextAvailableFrom(),
                            content.getEnabledConfirmAction(),
                            content.isEnabledProgressIndicator(),
                            null
                    );
                } else if (state instanceof EmailConfirm.State.Error) {
                    EmailConfirm.State.Error error = (EmailConfirm.State.Error) state;
                    String confirmCode = error.getConfirmCode();
                    // Error keeps the typed code and session details but forces the confirm action
                    // off and adds the formatted failure. For example, with 3 attempts left the
                    // formatter receives the failure together with 3.
                    model = new Content(confirmCode,
                            error.getSession().getEmail(),
                            error.getSession().getNextAvailableFrom(),
                            false,
                            error.isEnabledProgressIndicator(),
                            failureFormatter.map(error.getFailure(), error.getSession().getAttemptsLeft())
                    );
                } else if (state instanceof EmailConfirm.State.Confirm) {
                    EmailConfirm.State.Confirm confirm = (EmailConfirm.State.Confirm) state;
                    String confirmCode = confirm.getConfirmCode();
                    // Confirm forces the confirm action on and shows no error message; the
                    // progress flag still comes from the state.
                    model = new Content(confirmCode,
                            confirm.getSession().getEmail(),
                            confirm.getSession().getNextAvailableFrom(),
                            true,
                            confirm.isEnabledProgressIndicator(),
                            null
                    );
                } else {
                    // Unhandled subtype: e0_2.p() is called and null becomes the model.
                    e0_2.p();
                    model = null;
                }
                // Callers receive the result as Object: either one of the email models or null.
                return model;
            }
            case 1: {
                PhoneCall.State state = (PhoneCall.State) o;
                Objects.requireNonNull(state);
                // The phone call branch repeats the email flow; its callbacks differ only in the
                // integer passed to each constructor.
                jh_2 velocityCheckCallback = new jh_2(25, retryAction);
                InfoActionCallback technicalErrorCallback = new InfoActionCallback(dispatcher, 17);

                Objects.requireNonNull(failureFormatter);
                Objects.requireNonNull(context);

                final Object model;
                if (state instanceof PhoneCall.State.Init) {
                    model = PhoneCallInitModel.INSTANCE;
                } else if (state instanceof PhoneCall.State.InitialError) {
                    AuthFailure failure = ((PhoneCall.State.InitialError) state).getFailure();
                    // Velocity-check failures get localized title, description and action with the
                    // retry-based callback. All other failures get the formatter's text and the
                    // technical-error action with the dispatcher-based callback.
                    if (failure instanceof VelocityCheckFailure) {
                        model = new PhoneCallInitialErrorModel(context.getString(R.string.two_fa_error_velocity_check_title),
                                Objects.requireNonNull(context.getString(R.string.two_fa_error_velocity_check_descritpion)),
                                Objects.requireNonNull(context.getString(R.string.two_fa_error_velocity_check_action)),
                                velocityCheckCallback);
                    } else {
                        model = new PhoneCallInitialErrorModel(null,
                                failureFormatter.map(failure, null),
                                Objects.requireNonNull(context.getString(R.string.two_fa_technical_error_action)),
                                technicalErrorCallback);
                    }
                } else if (state instanceof PhoneCall.State.Confirm) {
                    // Phone call models carry the code length, attempts left, next available time
                    // and next session type in place of an email address. Unlike the email flow,
                    // no confirm-action flag is passed.
                    PhoneCall.State.Confirm confirm = (PhoneCall.State.Confirm) state;
                    String confirmCode = confirm.getConfirmCode();
                    int codeLength = confirm.getSession().getCodeLength();
                    int attemptsLeft = confirm.getSession().getAttemptsLeft();
                    LocalDateTime nextAvailableFrom = confirm.getSession().getNextAvailableFrom();
                    SessionType nextSessionType = confirm.getNextSessionType();
                    boolean enabledProgressIndicator = confirm.isEnabledProgressIndicator();
                    model = new PhoneCallContentModel(confirmCode, codeLength, attemptsLeft,
                            enabledProgressIndicator, nextAvailableFrom, nextSessionType, null);
                } else if (state instanceof PhoneCall.State.Content) {
                    PhoneCall.State.Content content = (PhoneCall.State.Content) state;
                    String confirmCode = content.getConfirmCode();
                    int codeLength = content.getSession().getCodeLength();
                    int attemptsLeft = content.getSession().getAttemptsLeft();
                    LocalDateTime nextAvailableFrom = content.getSession().getNextAvailableFrom();
                    SessionType nextSessionType = content.getNextSessionType();
                    boolean enabledProgressIndicator = content.isEnabledProgressIndicator();
                    // Built exactly like the Confirm case with a null message, so the two subtypes
                    // differ on screen only through their field values.
                    model = new PhoneCallContentModel(confirmCode, codeLength, attemptsLeft,
                            enabledProgressIndicator, nextAvailableFrom, nextSessionType, null);
                } else if (state instanceof PhoneCall.State.Error) {
                    PhoneCall.State.Error error = (PhoneCall.State.Error) state;
                    String confirmCode = error.getConfirmCode();
                    int codeLength = error.getSession().getCodeLength();
                    int attemptsLeft = error.getSession().getAttemptsLeft();
                    LocalDateTime nextAvailableFrom = error.getSession().getNextAvailableFrom();
                    boolean enabledProgressIndicator = error.isEnabledProgressIndicator();
                    SessionType nextSessionType = error.getNextSessionType();
                    // The formatter receives the same attempts-left value that the model displays.
                    String errorMessage = failureFormatter.map(error.getFailure(), error.getSession().getAttemptsLeft());
                    model = new PhoneCallContentModel(confirmCode, codeLength, attemptsLeft,
                            enabledProgressIndicator, nextAvailableFrom, nextSessionType, errorMessage);
                } else {
                    // Unhandled subtype: e0_2.p() is called and null becomes the model.
                    e0_2.p();
                    model = null;
                }
                return model;
            }
            default: {
                // Any type other than 0 and 1 lands here, so the argument must be an
                // SmsConfirm.State, or the cast throws.
                SmsConfirm.State state = (SmsConfirm.State) o;
                Objects.requireNonNull(state);
                jh_2 velocityCheckCallback = new jh_2(27, retryAction);
                InfoActionCallback technicalErrorCallback = new InfoActionCallback(dispatcher, 20);

                Objects.requireNonNull(failureFormatter);
                Objects.requireNonNull(context);

                final Object model;
                if (state instanceof SmsConfirm.State.Init) {
                    model = SmsConfirmInitModel.INSTANCE;
                } else if (state instanceof SmsConfirm.State.InitialError) {
                    SmsConfirm.State.InitialError initialErrorState = (SmsConfirm.State.InitialError) state;
                    // The velocity-check test picks the same split as in the other branches: the
                    // retry-based callback with localized texts, or the formatter's message with
                    // the dispatcher-based callback.
                    if (initialErrorState.getFailure() instanceof VelocityCheckFailure) {
                        model = new SmsConfirmInitialErrorModel(context.getString(R.string.two_fa_error_velocity_check_title),
                                Objects.requireNonNull(context.getString(R.string.two_fa_error_velocity_check_descritpion)),
                                Objects.requireNonNull(context.getString(R.string.two_fa_error_velocity_check_action)),
                                velocityCheckCallback);
                    } else {
                        model = new SmsConfirmInitialErrorModel(null,
                                failureFormatter.map(initialErrorState.getFailure(), null),
                                Objects.requireNonNull(context.getString(R.string.two_fa_technical_error_action)),
                                technicalErrorCallback);
                    }
                } else if (state instanceof SmsConfirm.State.Confirm) {
                    // SMS models add the phone number from the session. Unlike phone call models,
                    // they carry no next session type.
                    SmsConfirm.State.Confirm confirm = (SmsConfirm.State.Confirm) state;
                    String confirmCode = confirm.getConfirmCode();
                    String phone = confirm.getSession().getPhone();
                    int codeLength = confirm.getSession().getCodeLength();
                    int attemptsLeft = confirm.getSession().getAttemptsLeft();
                    LocalDateTime nextAvailableFrom = confirm.getSession().getNextAvailableFrom();
                    boolean enabledProgressIndicator = confirm.isEnabledProgressIndicator();
                    model = new SmsConfirmContentModel(confirmCode, phone, codeLength,
                            attemptsLeft, enabledProgressIndicator, nextAvailableFrom, null);
                } else if (state instanceof SmsConfirm.State.Content) {
                    SmsConfirm.State.Content content = (SmsConfirm.State.Content) state;
                    String confirmCode = content.getConfirmCode();
                    String phone = content.getSession().getPhone();
                    int codeLength = content.getSession().getCodeLength();
                    int attemptsLeft = content.getSession().getAttemptsLeft();
                    LocalDateTime nextAvailableFrom = content.getSession().getNextAvailableFrom();
                    boolean enabledProgressIndicator = content.isEnabledProgressIndicator();
                    // Same construction as Confirm, again with no error message.
                    model = new SmsConfirmContentModel(confirmCode, phone, codeLength,
                            attemptsLeft, enabledProgressIndicator, nextAvailableFrom, null);
                } else if (state instanceof SmsConfirm.State.Error) {
                    SmsConfirm.State.Error error = (SmsConfirm.State.Error) state;
                    String confirmCode = error.getConfirmCode();
                    String phone = error.getSession().getPhone();
                    int codeLength = error.getSession().getCodeLength();
                    int attemptsLeft = error.getSession().getAttemptsLeft();
                    LocalDateTime nextAvailableFrom = error.getSession().getNextAvailableFrom();
                    boolean enabledProgressIndicator = error.isEnabledProgressIndicator();
                    // Only Error supplies a message, formatted with the session's attempts left.
                    String errorMessage = failureFormatter.map(error.getFailure(), error.getSession().getAttemptsLeft());
                    model = new SmsConfirmContentModel(confirmCode, phone, codeLength,
                            attemptsLeft, enabledProgressIndicator, nextAvailableFrom, errorMessage);
                } else {
                    // Unhandled subtype: e0_2.p() is called and null becomes the model.
                    e0_2.p();
                    model = null;
                }
                return model;
            }
        }
    }
}
