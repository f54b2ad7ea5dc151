/*
 * Maps the current state, a ShowAgreementTask, and an incoming action, an AgreementRepository, to
 * a Transition that holds the next state and its effects. Two states are handled:
 * AgreementLoadCallback, the working state, and ErrorAction, which handleError enters when a
 * FailureEvent or ExceptionEvent arrives. From ErrorAction, only an AgreementSuccess leads back to
 * AgreementLoadCallback.INSTANCE. Most effect tasks receive this reducer itself, which gives them
 * its handlers and SbpInitializer.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.AgreementLoadCallback;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.AgreementRepository;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.AgreementSuccess;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ApiLevels;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ErrorAction;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ExceptionEvent;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.FailureEvent;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.PaymentStatusEvent;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ShowAgreementTask;
import ru.evtatia.sdk.kassa.payments.model.PaymentStatus;
import ru.evtatia.sdk.march.Effect;
import ru.evtatia.sdk.march.MarchHelpers;
import ru.evtatia.sdk.march.MarchKt;
import ru.evtatia.sdk.march.Transition;
import ru.evtatia.sdk.march.TransitionBuilder;

public final class SbpReducer implements Function2 {
    /**
     * These are filled from the Handler2 parts in SbpStateFactory. invoke reads only errorMapper
     * directly, while the tasks receive this reducer as a whole.
     */
    public final Function2 processAction;
    public final Function2 updateAction;
    public final Function1 errorMapper;
    public final SbpInitializer initializer;

    public SbpReducer(Function2 function2, Function2 function22, Function1 function1, SbpInitializer initializer) {
        this.processAction = function2;
        this.updateAction = function22;
        this.errorMapper = function1;
        this.initializer = initializer;
    }

    /**
     * Turns a failure cause into a new ErrorAction state that wraps it. The one HandleErrorTask
     * effect gets this reducer and the builder.
     */
    public final Transition handleError(Throwable th) {
        ErrorAction errorAction = new ErrorAction(th);
        TransitionBuilder builder = new TransitionBuilder(errorAction);
        MarchHelpers.addEffect(builder, new HandleErrorTask(this, builder, null));
        return new Transition(builder.state, builder.effects);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if the machine passes any other state or action
        // type.
        ShowAgreementTask showAgreementTask = (ShowAgreementTask) obj;
        AgreementRepository action = (AgreementRepository) obj2;
        AgreementLoadCallback action2 = AgreementLoadCallback.INSTANCE;
        if (showAgreementTask instanceof AgreementLoadCallback) {
            // A loaded agreement resets to the shared INSTANCE state and queues LoadAgreement,
            // then SaveAgreement. SaveAgreement carries the received agreement.
            if (action instanceof AgreementSuccess) {
                AgreementSuccess agreement = (AgreementSuccess) action;
                TransitionBuilder builder = new TransitionBuilder(action2);
                MarchHelpers.addEffect(builder, new LoadAgreement(this, builder, null));
                MarchHelpers.addEffect(builder, new SaveAgreement(this, agreement, null));
                return new Transition(builder.state, builder.effects);
            }
            if (action instanceof ApiLevels) {
                // ApiLevels keeps the current state object instead of INSTANCE and queues
                // ProcessTask, then ProcessEventTask with the action.
                TransitionBuilder builder = new TransitionBuilder((AgreementLoadCallback) showAgreementTask);
                MarchHelpers.addEffect(builder, new ProcessTask(this, builder, null));
                MarchHelpers.addEffect(builder, new ProcessEventTask(this, action, null));
                return new Transition(builder.state, builder.effects);
            }
            // An action type not matched by any check here throws NoWhenBranchMatchedException, so
            // a new AgreementRepository subtype needs its own branch.
            if (!(action instanceof PaymentStatusEvent)) {
                if (action instanceof FailureEvent) {
                    return handleError(((FailureEvent) action).cause);
                }
                if (action instanceof ExceptionEvent) {
                    return handleError(((ExceptionEvent) action).cause);
                }
                throw new kotlin.NoWhenBranchMatchedException();
            } else if (((PaymentStatusEvent) action).status == PaymentStatus.FINISHED) {
                List list = new ArrayList<>();
                list.add(new Effect(new FinishTask(this, null)));
                return new Transition(action2, list);
            } else {
                List list = new ArrayList<>();
                list.add(new Effect(new ReportError(this, (PaymentStatusEvent) action, null)));
                return new Transition(action2, list);
            }
        } else if (showAgreementTask instanceof ErrorAction) {
            // Same handling as in the working state: an agreement ends the error state and repeats
            // the load and save effects.
            if (action instanceof AgreementSuccess) {
                AgreementSuccess agreement2 = (AgreementSuccess) action;
                TransitionBuilder builder = new TransitionBuilder(action2);
                MarchHelpers.addEffect(builder, new LoadAgreement(this, builder, null));
                MarchHelpers.addEffect(builder, new SaveAgreement(this, agreement2, null));
                return new Transition(builder.state, builder.effects);
            }
            // Any other action keeps the same ErrorAction, and its only effect waits on
            // errorMapper.
            return new Transition((ErrorAction) showAgreementTask, MarchKt.syncEffects(this.errorMapper));
        } else {
            // Only the two states above are expected; any other ShowAgreementTask throws.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
