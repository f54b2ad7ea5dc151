/*
 * Draws the email-entry screen. showScreen assembles a toolbar, a notice host and a body lambda
 * through v0_2.a, while showHeader writes a title and subtitle, either from remote configuration
 * or from string resources chosen by the email-filling reason. Both fold each argument into a
 * dirty bit set, skip their body when the masked bits match and the composer check passes, and
 * otherwise emit the UI. Both finish by handing a ContentLambda or EmailEnterLambda to the restart
 * scope, so the call can be replayed with its original arguments. showScreen builds its scaffold
 * state, notice action and email text holder only when composerImpl.G() returns the value in
 * empty.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.material.h1_2;
import androidx.compose.material.v0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.i0_2;

import com.jalrorel.game.free.superfarmers.R;

import io.bidmachine.o1_2;

import util.ByteDecoder;

import keyevent.ServiceValidator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.p_2;

import resources.GdprDialogs;

import app.theme.AppColors;
import app.theme.TypographyProvider;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsToolbarLambda;
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeContentLambda;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

public abstract class EmailEnterScreenKt2 {
    /**
     * The changed int packs a three-bit slot per argument: bits 1-2 for config, 4-5 for
     * remoteConfig and 7-8 for useRemoteConfig. Without remote configuration, config must be
     * non-null; with it, config is not read.
     */
    public static final void showHeader(Config config, RemoteConfig remoteConfig, boolean useRemoteConfig,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.S(-947390687);
        int dirty;
        // When the caller left config's slot at zero, the function fills it with 4 if
        // composerImpl.h(config) is true and with 2 otherwise. A non-zero slot from the caller is
        // kept as given.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(config) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(remoteConfig) ? 32 : 16;
        }
        // Skip the body when no argument changed since the last composition
        if ((((changed & 0x180) == 0 ? dirty | (composerImpl.g(useRemoteConfig) ? 256 : 128) : dirty) & 0x93) == 146
                && composerImpl.x()) {
            composerImpl.K();
        } else {
            androidx.compose.ui.m_2 modifierCompanion = androidx.compose.ui.m_2.c;
            if (useRemoteConfig) {
                composerImpl.Q(-773928577);
                Modifier titleModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion,
                        android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding, 0.0F, 2);
                String title;
                // A null remoteConfig or a null title both yield an empty title instead of an
                // exception, and the subtitle below follows the same rule.
                if (remoteConfig == null || (title = remoteConfig.getEmailEnterScreenTitle()) == null) {
                    title = "";
                }
                h1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        android.support.v4.media.session.a_2.B(composerImpl).title, composerImpl, 0, 0, 65532);
                float topPadding = android.support.v4.media.session.a_2.x(composerImpl).topPadding;
                Modifier subtitleModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion,
                        android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding, topPadding,
                        android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding, 0.0F, 8);
                String subtitle;
                if (remoteConfig == null || (subtitle = remoteConfig.getEmailEnterScreenSubtitle()) == null) {
                    subtitle = "";
                }
                i0_2 subtitleStyle = android.support.v4.media.session.a_2.B(composerImpl).body;
                h1_2.b(subtitle, subtitleModifier, android.support.v4.media.session.a_2.w(composerImpl).text.secondary,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0,
                        0, 65528);
                composerImpl.p(false);
            } else {
                composerImpl.Q(-773316327);
                Modifier titleModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion,
                        android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding, 0.0F, 2);
                h1_2.b(GdprDialogs.stringResource(composerImpl, R.string.auth_email_enter_screen_title),
                        titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        android.support.v4.media.session.a_2.B(composerImpl).title, composerImpl, 0, 0, 65532);
                float topPadding = android.support.v4.media.session.a_2.x(composerImpl).topPadding;
                Modifier subtitleModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion,
                        android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding, topPadding,
                        android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding, 0.0F, 8);
                // This dereferences config, so this branch needs a non-null config.
                Config.EmailFillingReason emailFillingReason = config.getEmailFillingReason();
                int reasonIndex;
                if (emailFillingReason == null) {
                    reasonIndex = -1;
                } else {
                    reasonIndex = EmailFillingReasonSwitchMap.$SwitchMap$ru$evtatia$sdk$auth$Config$EmailFillingReason[emailFillingReason.ordinal()];
                }
                // A missing reason falls back to the generic explanation
                String reasonText;
                if (reasonIndex != -1) {
                    // Mapped value 1 gives the upgrade-status text and 2 the statements text. Any
                    // other mapped value reaches the throw.
                    if (reasonIndex != 1) {
                        if (reasonIndex != 2) {
                            throw ByteDecoder.noWhenBranchMatched(1083447115, composerImpl, false);
                        }
                        composerImpl.Q(1083453835);
                        reasonText = GdprDialogs.stringResource(composerImpl,
                                R.string.auth_email_enter_info_statements_reason);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Q(1083449839);
                        reasonText = GdprDialogs.stringResource(composerImpl,
                                R.string.auth_email_enter_info_upgrade_status_reason);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.Q(1083456742);
                    reasonText = GdprDialogs.stringResource(composerImpl, R.string.auth_email_enter_info_other_reason);
                    composerImpl.p(false);
                }
                i0_2 subtitleStyle = android.support.v4.media.session.a_2.B(composerImpl).body;
                h1_2.b(reasonText, subtitleModifier,
                        android.support.v4.media.session.a_2.w(composerImpl).text.secondary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0, 0, 65528);
                composerImpl.p(false);
            }
        }
        // Register how to recompose this function with the same arguments
        i1_2 scope = composerImpl.r();
        if (scope != null) {
            // Captures changed rather than dirty, so a replay starts from the caller's flags. When
            // r() returns null, nothing is set.
            scope.d = new ContentLambda(config, remoteConfig, useRemoteConfig, changed);
        }
    }

    /**
     * Nine arguments take three-bit slots from bit 1 upward, each shifted by 3. Thus contentState
     * uses bits 1-2, commands 4-5 and so on up to action at bits 25-26. Masks such as 0xc00 or
     * 0x6000000 pick out a single slot.
     */
    public static final void showScreen(EmailEnterContentState contentState, p_2 commands, Config config,
            RemoteConfig remoteConfig, boolean useRemoteConfig, String email, Function1 onEmailTextChange,
            Function0 onBackClick, Function0 action, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.S(-471852429);
        int dirty;
        // Each slot the caller left at zero gets the higher value (4, 32, 256, …) when the
        // composer check is true and the lower value (2, 16, 128, …) otherwise.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(contentState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(commands) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(config) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(remoteConfig) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(useRemoteConfig) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.f(email) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(onEmailTextChange) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(onBackClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.h(action) ? 67108864 : 33554432;
        }
        // Skip the body when no argument changed since the last composition
        if ((0x2492493 & dirty) == 38347922 && composerImpl.x()) {
            composerImpl.K();
        } else {
            composerImpl.Q(193487198);
            Object rememberedState = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            // A held value is reused; only when G() returns the value in empty is a new scaffold
            // state taken from o1_2.f.
            b1_2 scaffoldState = (b1_2) (rememberedState == empty ? o1_2.f(composerImpl) : rememberedState);
            NoticeService noticeService = ServiceValidator.rememberNoticeService(composerImpl, scaffoldState,
                    composerImpl, 193490770);
            boolean noticeServiceChanged = composerImpl.h(noticeService);
            Object showAction = composerImpl.G();
            // A new NoticeShowAction is built and passed to a0 when composerImpl.h(noticeService)
            // is true or nothing is held yet. Otherwise the earlier action is reused.
            if (noticeServiceChanged || showAction == empty) {
                showAction = new NoticeShowAction(noticeService, null);
                composerImpl.a0(showAction);
            }
            Function2 commandHandler = (Function2) showAction;
            composerImpl.p(false);
            // dirty >> 3 & 0xe moves the commands slot (bits 4-5) into the first slot position for
            // observe. For example, 32 becomes 4 and 16 becomes 2.
            ObservingExtensionsKt.observe(commands, commandHandler, composerImpl, dirty >> 3 & 0xe);
            composerImpl.Q(193492975);
            Object rememberedEmail = composerImpl.G();
            if (rememberedEmail == empty) {
                // The holder is created once with email, or with "" when email is null. Later
                // passes that find it held reuse it, so a different email argument does not reset
                // the text.
                rememberedEmail = n_2.K(email == null ? "" : email, s0_2.h);
                composerImpl.a0(rememberedEmail);
            }
            y0_2 emailText = (y0_2) rememberedEmail;
            composerImpl.p(false);
            Modifier modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.m_2.c);
            androidx.compose.runtime.internal.a_2 topBar = androidx.compose.runtime.internal.b_2.b(-1573177202,
                    new AcceptTermsToolbarLambda(2, onBackClick), composerImpl);
            androidx.compose.runtime.internal.a_2 noticeHost = androidx.compose.runtime.internal.b_2.b(-1601122022,
                    new NoticeContentLambda(scaffoldState, noticeService, 3), composerImpl);
            composerImpl.Q(688974506);
            // The AppColors read through TypographyProvider.LocalTypographyPrimary supply
            // background.primary as a colour argument to v0_2.a.
            AppColors colors = (AppColors) composerImpl.k(TypographyProvider.LocalTypographyPrimary);
            composerImpl.p(false);
            v0_2.a(modifier, null, topBar, null, noticeHost, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L,
                    colors.background.primary, 0L,
                    androidx.compose.runtime.internal.b_2.b(-443222283,
                    new EmailEnterScreen(useRemoteConfig, remoteConfig, contentState, action, config, emailText,
                            onEmailTextChange), composerImpl), composerImpl, 24960, 12582912, 98282);
        }
        // Register how to recompose this function with the same arguments
        i1_2 scope = composerImpl.r();
        if (scope != null) {
            // Records the caller's changed flags, not dirty, in the argument order of the
            // variant-0 constructor.
            scope.d = new EmailEnterLambda(contentState, commands, config, remoteConfig, useRemoteConfig, email,
                    onEmailTextChange, onBackClick, action, changed);
        }
    }
}
