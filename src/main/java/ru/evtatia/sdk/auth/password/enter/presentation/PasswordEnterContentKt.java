/*
 * Lays out the password-entry screen through the scaffold-style call v0_2.a, which gets
 * ButtonContentLambda as its top bar, NoticeContentLambda as its notice host and
 * PasswordEnterContentBody as its body. PasswordEnterContent first folds per-parameter checks into
 * $dirty words. It then either calls K() or builds the cached scaffold state, notice service,
 * showNotice handler and error-text holder before laying out. The onEvent source is handed to
 * observe with showNotice, and showNotice is built from the same NoticeService that the notice
 * host draws. errorText turns a failure and a remaining-attempt count into a localized message.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.material.v0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.m_2;

import com.jalrorel.game.free.superfarmers.R;

import io.bidmachine.o1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.p_2;

import notices.NoticeStateHelpers;

import resources.GdprDialogs;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.model.Account;
import ru.evtatia.sdk.auth.api.model.FeatureFailure;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

import app.theme.AppColors;
import app.theme.TypographyProvider;

public abstract class PasswordEnterContentKt {
    /**
     * The failure is formatted with errorMapper first, and that text is then embedded in one of
     * two string resources chosen by the attempt count. Each branch has its own Q and p(false)
     * inside the outer pair, so both paths close the same number of brackets they open.
     */
    public static final String errorText(FeatureFailure it, int remainingAttempts, ErrorMapper errorMapper,
            Composer composer) {
        l_2 composerImpl = (l_2) composer;
        composerImpl.Q(-1779189544);
        String failureText = errorMapper.map(it);
        String stringResource;
        // Only exactly 1 selects the last-attempt text, which takes the failure text alone. Every
        // other count, including 0 or a negative number, uses the many-attempts text. Example:
        // failure text T with 3 attempts gives many_attempts formatted with (T, 3).
        if (remainingAttempts == 1) {
            composerImpl.Q(-1457621342);
            stringResource = GdprDialogs.stringResource(R.string.auth_enter_password_error_last_attempt,
                    new Object[]{failureText}, composerImpl);
            composerImpl.p(false);
        } else {
            composerImpl.Q(-1457618351);
            stringResource = GdprDialogs.stringResource(R.string.auth_enter_password_error_many_attempts,
                    new Object[]{failureText, Integer.valueOf(remainingAttempts)}, composerImpl);
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return stringResource;
    }

    public static final void PasswordEnterContent(PasswordEnterState state, p_2 onEvent, RemoteConfig remoteConfig,
            boolean enabled, ProcessType processType, Config.ProductType productType, Account account,
            boolean showServices, ErrorMapper failureFormatter, Function0 onBack, Function0 onForgotPassword,
            Function1 onPasswordChanged, Function1 designOtpEvent, Composer composer, int $changed, int $changed1) {
        l_2 composerImpl = (l_2) composer;
        composerImpl.S(2087064486);
        // Compose change flags: 3 bits per parameter
        int $dirty;
        // Parameter i owns bits 3i+1 to 3i+3. A slot that is already nonzero in $changed is kept;
        // otherwise 4 is written when the check returns true and 2 when it returns false, shifted
        // into place. Example: onEvent's slot is bits 4 to 6, so 48 tests it and 32 or 16 is
        // written.
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.f(state) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composerImpl.h(onEvent) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composerImpl.f(remoteConfig) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composerImpl.g(enabled) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composerImpl.f(processType) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= composerImpl.f(productType) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= composerImpl.h(account) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= composerImpl.g(showServices) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= composerImpl.h(failureFormatter) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= composerImpl.h(onBack) ? 536870912 : 268435456;
        }
        // $dirty1 and then $dirty2 repeat the same scheme for the three callbacks carried in
        // $changed1, starting again at bit 1.
        int $dirty1;
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | (composerImpl.h(onForgotPassword) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        if (($changed1 & 48) == 0) {
            $dirty1 |= composerImpl.h(onPasswordChanged) ? 32 : 16;
        }
        int $dirty2 = ($changed1 & 384) == 0 ? $dirty1 | (composerImpl.h(designOtpEvent) ? 256 : 128) : $dirty1;
        // 306783378 puts 2 in each of the ten slots of $dirty (the sum of 2·8^i for i from 0 to
        // 9), and 146 = 2 + 16 + 128 does the same for the three slots of $dirty2. Masks 306783379
        // and 147 also require bit 0 to be clear. Only then, and only when x() returns true, is
        // the layout skipped.
        if (($dirty & 306783379) == 306783378 && ($dirty2 & 147) == 146 && composerImpl.x()) {
            composerImpl.K();
        } else {
            composerImpl.Q(-1751128856);
            Object scaffoldStateValue = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            // When the cached value is the sentinel held in empty, a new b1_2 comes from o1_2.f.
            // The resulting scaffoldState feeds both rememberNoticeState and NoticeContentLambda.
            b1_2 scaffoldState = (b1_2) (scaffoldStateValue == empty ? o1_2.f(composerImpl) : scaffoldStateValue);
            NoticeService noticeState = NoticeStateHelpers.rememberNoticeState(composerImpl, scaffoldState, composerImpl,
                    -1751125284);
            boolean noticeChanged = composerImpl.h(noticeState);
            Object showNoticeValue = composerImpl.G();
            // showNotice is rebuilt and stored with a0 when h(noticeState) returns true or on the
            // sentinel path. Otherwise the earlier instance is reused.
            if (noticeChanged || showNoticeValue == empty) {
                showNoticeValue = new ShowNoticeLambda(noticeState, null);
                composerImpl.a0(showNoticeValue);
            }
            Function2 showNotice = (Function2) showNoticeValue;
            composerImpl.p(false);
            // ($dirty >> 3) & 14 moves onEvent's slot down into observe's first-parameter slot.
            // Example: a changed onEvent contributes 32, which becomes 4.
            ObservingExtensionsKt.observe(onEvent, showNotice, composerImpl, ($dirty >> 3) & 14);
            composerImpl.Q(-1751122969);
            Object errorTextValue = composerImpl.G();
            // The error-text holder is created only on the sentinel path and has no inputs. The
            // same y0_2 object therefore reaches PasswordEnterContentBody on every later pass,
            // whatever state arrives.
            if (errorTextValue == empty) {
                errorTextValue = n_2.K("", s0_2.h);
                composerImpl.a0(errorTextValue);
            }
            y0_2 errorText = (y0_2) errorTextValue;
            composerImpl.p(false);
            Modifier modifier = androidx.compose.foundation.layout.a_2.q(m_2.c);
            androidx.compose.runtime.internal.a_2 topBar = androidx.compose.runtime.internal.b_2.b(-1149755583,
                    new ButtonContentLambda(onBack), composerImpl);
            androidx.compose.runtime.internal.a_2 snackbarHost = androidx.compose.runtime.internal.b_2.b(-739410483,
                    new NoticeContentLambda(scaffoldState, noticeState), composerImpl);
            composerImpl.Q(688974506);
            // The value read through k is cast to AppColors, and only its palette.background is
            // passed on, as the scaffold background argument.
            AppColors appColors = (AppColors) composerImpl.k(TypographyProvider.LocalTypographyPrimary);
            composerImpl.p(false);
            // topBar and snackbarHost go in the third and fifth argument positions. The body
            // lambda captures the state, the callbacks, the configuration values and the errorText
            // holder.
            v0_2.a(modifier, null, topBar, null, snackbarHost, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L,
                    appColors.palette.background, 0L,
                    androidx.compose.runtime.internal.b_2.b(-1648070360,
                    new PasswordEnterContentBody(state, designOtpEvent, processType, productType, remoteConfig, enabled,
                    account, onPasswordChanged, onForgotPassword, showServices, errorText, failureFormatter),
                    composerImpl), composerImpl, 24960, 12582912, 98282);
        }
        // The restart hook gets the incoming $changed and $changed1, not the $dirty words, so a
        // restart begins from the caller's flags rather than from this pass's results.
        i1_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new PasswordEnterContentLambda(state, onEvent, remoteConfig, enabled, processType,
                    productType, account, showServices, failureFormatter, onBack, onForgotPassword, onPasswordChanged,
                    designOtpEvent, $changed, $changed1);
        }
    }
}
