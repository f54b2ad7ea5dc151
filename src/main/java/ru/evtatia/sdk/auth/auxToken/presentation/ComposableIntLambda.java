/*
 * Re-runs one of twenty composables that take only a Composer and a flag word, picked by switchId
 * when Compose restarts a scope. invoke casts its two arguments to a Composer and a boxed Integer,
 * then forwards the Composer and flags built from the stored changedFlags to the selected
 * function. Most branches return Unit. Ids 12 to 15 take a separate path: they pass the stored
 * flags unmodified, add the incoming int, and return whatever their target yields.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.support.v4.media.session.a_2;

import app.helpers.CommonUi;

import utils.AppUtils;

import app.util3.AppUtilsKt;

import dialogs.GdprDialogs;

import requests.RequestMapper;

import nodes.ComposeNodeFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenKt2;
import ru.evtatia.sdk.kassa.payments.api.JsonObjectReader;
import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreenKt;
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallComposablesKt;
import ru.evtatia.sdk.two_fa.utils.AbstractDecoder;

/**
 * Recomposition lambda for composables that take only the composer and changed flags.
 */
public final class ComposableIntLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 18 have their own case, and any other value,
     * negative ones included, runs the Divider branch.
     */
    public final int switchId;
    /**
     * Flag word stored at construction and reused on every invoke, so repeated restarts of one
     * instance forward identical flags.
     */
    public final int changedFlags;

    /**
     * Parameters come as (changedFlags, switchId), the reverse of the field order, so swapping the
     * two arguments silently selects another branch.
     */
    public ComposableIntLambda(int changedFlags, int switchId) {
        this.switchId = switchId;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object errorState;
        int i;
        int i2 = this.switchId;
        Composer composer = (Composer) obj;
        switch (i2) {
            case 0:
                ((Integer) obj2).intValue();
                // OR with 1 sets the low bit of the stored flags before updateChangedFlags adjusts
                // them, so a stored 6 becomes 7. Compose reads that bit as a forced recomposition
                // of the restarted call.
                CommonUi.showAvatarPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                CommonUi.showAllowAccessTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                JsonObjectReader.showProgressIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                a_2.f(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                CommonUi.showSpacerBlock(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                AppUtils.ConfirmationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                SelectAccountScreenKt2.NewAccountButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                AppUtils.ProgressScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).intValue();
                GdprDialogs.showConsentDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) obj2).intValue();
                ComposeNodeFactory.rememberStateHolder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).intValue();
                ComposeNodeFactory.showEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj2).intValue();
                RequestMapper.LoadingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                // Ids 12 to 15 keep the incoming int in i, because their targets take it as their
                // last argument.
                i = ((Integer) obj2).intValue();
                // The stored changedFlags goes first, without the OR or updateChangedFlags. The
                // target's return value becomes invoke's result through errorState.
                errorState = ErrorStateScreenKt.ErrorState(changedFlags, composer, i);
                break;
            case 13:
                i = ((Integer) obj2).intValue();
                errorState = ErrorStateScreenKt.ErrorStateDefault(changedFlags, composer, i);
                break;
            case 14:
                i = ((Integer) obj2).intValue();
                errorState = LoadingStateScreenKt.LoadingState(changedFlags, composer, i);
                break;
            case 15:
                i = ((Integer) obj2).intValue();
                errorState = LoadingStateScreenKt.LoadingStateDefault(changedFlags, composer, i);
                break;
            case 16:
                ((Integer) obj2).intValue();
                AppUtilsKt.EmailConfirmTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) obj2).intValue();
                PhoneCallComposablesKt.DescriptionText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) obj2).intValue();
                PhoneCallComposablesKt.TitleText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                AbstractDecoder.Divider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
        // Only the four branches that break reach this line, and each of them assigns errorState
        // first.
        return errorState;
    }
}
