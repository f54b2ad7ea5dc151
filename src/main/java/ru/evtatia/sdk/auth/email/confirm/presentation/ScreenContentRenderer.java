/*
 * Holds the arguments for one of five Compose screen calls and replays that call when invoked as a
 * content function taking a Composer and a changed mask. Each constructor fixes classId and stores
 * its arguments in generic Object fields. invoke then casts those fields back to the parameter
 * types of the chosen screen function. The field names only fit the email-confirm case: other
 * branches put a Config, a callback or a link status into fields such as productType, config and
 * router.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundContent;
import ru.evtatia.sdk.auth.passport.presentation.PassportScreenKt;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt;
import ru.evtatia.sdk.auth.router.AuthRoute$EmailConfirm;
import ru.evtatia.sdk.auth.router.AuthRoute$PassportProfile;
import ru.evtatia.sdk.auth.router.AuthRoute$PhoneEnter;
import ru.evtatia.sdk.auth.router.auth.AuthRouter2;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.domain.SessionType;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreen;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;
import ui.RequestMapper;

// Renders the screen selected by classId with the captured arguments.
public final class ScreenContentRenderer implements Function2 {
    /**
     * The typed constructors fix this at 0, 2 or 3, while the general Object constructor takes it
     * from the caller.
     */
    public final int classId;
    public final Function callback;
    /**
     * The changed mask from the original call, reused on every replay.
     */
    public final int changedFlags;
    public final Object config;
    public final Object productType;
    public final Object resultData;
    public final Object route;
    public final Object router;
    public final Object store;
    public final Object utils;

    public ScreenContentRenderer(Store store, AuthRoute$EmailConfirm emailConfirmRoute, ResultData resultData, RemoteConfig remoteConfig, ErrorMapper errorMapper, Config.ProductType productType, AuthRouter2 authRouter, Function0 callback, int changedFlags) {
        this.classId = 0;
        this.store = store;
        this.route = emailConfirmRoute;
        this.resultData = resultData;
        this.config = remoteConfig;
        this.utils = errorMapper;
        this.productType = productType;
        this.router = authRouter;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // ORing 1 sets bit 0 of the stored mask before updateChangedFlags processes it and
                // the screen receives the result. For example, changedFlags 6 becomes 7.
                EmailConfirmScreen.EmailConfirmContent((Store) store, (AuthRoute$EmailConfirm) route, (ResultData) resultData, (RemoteConfig) config, (ErrorMapper) utils, (Config.ProductType) productType, (AuthRouter2) router, (Function0) callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // In this branch store holds OauthNotFoundContent, and productType and router hold
                // callbacks. Only the general constructor can set classId 1, and a value of any
                // other type fails its cast with ClassCastException.
                RequestMapper.OauthNotFoundContent((OauthNotFoundContent) store, (kotlinx.coroutines.channels.p_2) route, (ErrorOauthAccountNotConnected) resultData, (RemoteConfig) config, (ErrorMapper) utils, (Function0) callback, (Function0) productType, (Function0) router, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                // The productType field carries the Config and config carries the RemoteConfig,
                // matching how the passport constructor stored them.
                PassportScreenKt.PassportScreen((Store) store, (AuthRoute$PassportProfile) route, (Config) productType, (RemoteConfig) config, (ResultData) resultData, (ErrorMapper) utils, (AuthRouter2) router, (Function1) callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                PhoneEnterScreenKt.PhoneEnterScreen((Store) store, (AuthRoute$PhoneEnter) route, (Config) config, (OauthResult.OauthLinkStatus) productType, (ErrorMapper) utils, (ResultData) resultData, (AuthRouter2) router, (Function0) callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Taken for classId 4 and for any id outside 0 to 3. The store field must hold the
            // two-factor Config and router a Function1, or the casts throw.
            default: {
                Composer composer = (Composer) composerArg;
                PhoneCallScreen.PhoneCallContent((ru.evtatia.sdk.two_fa.Config) store, (PhoneCallDependencies) route, (FailureMapper) resultData, (SessionType) config, (PhoneCallAnalyticsLogger) utils, (Function0) callback, (Function0) productType, (Function1) router, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the caller's values without checking them against classId, so a mismatched pair only
     * shows up as a ClassCastException in invoke. secondCallback lands in productType and
     * thirdCallback in router.
     */
    public ScreenContentRenderer(Object store, Object route, Object resultData, Object config, Object utils, Function0 callback, Function0 secondCallback, Function thirdCallback, int changedFlags, int classId) {
        this.classId = classId;
        this.store = store;
        this.route = route;
        this.resultData = resultData;
        this.config = config;
        this.utils = utils;
        this.callback = callback;
        this.productType = secondCallback;
        this.router = thirdCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes classId 2, so invoke takes the PassportScreen branch. Here productType holds the
     * Config and callback holds a Function1.
     */
    public ScreenContentRenderer(Store store, AuthRoute$PassportProfile passportProfileRoute, Config productType, RemoteConfig remoteConfig, ResultData resultData, ErrorMapper errorMapper, AuthRouter2 authRouter, Function1 callback, int changedFlags) {
        this.classId = 2;
        this.store = store;
        this.route = passportProfileRoute;
        this.productType = productType;
        this.config = remoteConfig;
        this.resultData = resultData;
        this.utils = errorMapper;
        this.router = authRouter;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes classId 3. In this case config holds a Config rather than a RemoteConfig, and
     * productType holds the OAuth link status.
     */
    public ScreenContentRenderer(Store store, AuthRoute$PhoneEnter phoneEnterRoute, Config config, OauthResult.OauthLinkStatus oauthLinkStatus, ErrorMapper errorMapper, ResultData resultData, AuthRouter2 authRouter, Function0 callback, int changedFlags) {
        this.classId = 3;
        this.store = store;
        this.route = phoneEnterRoute;
        this.config = config;
        this.productType = oauthLinkStatus;
        this.utils = errorMapper;
        this.resultData = resultData;
        this.router = authRouter;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
