/*
 * Builds the sign-in navigation graph: one NavController and one AuthRouter are kept across
 * recompositions, and each AuthRoute class registered here gets a destination that decodes its
 * arguments with toRoute and passes them, with the caller's config and the router, to that step's
 * screen. Several steps also get the activity's single ResultData, so that object is shared across
 * the flow, and the finishing steps get wrappers built on the activity. The graph holds no
 * transitions itself: screens move on only through the router they are handed.
 */
package ru.evtatia.sdk.auth

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.ListSerializer
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.finishing.failure.presentation.Content
import ru.evtatia.sdk.auth.finishing.failure.presentation.FailureComposable
import ru.evtatia.sdk.auth.finishing.failure.presentation.FinishFunction
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingSuccessStep
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreen
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreen
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateStep
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreen
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishStep
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmStep
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterStep
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterStep
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmStep
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsStep
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpStep
import ru.evtatia.sdk.auth.identification.presentation.IdentificationInfoStep
import ru.evtatia.sdk.auth.nickname.presentation.NicknameStep
import ru.evtatia.sdk.auth.passport.presentation.PassportStep
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureStep
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundStep
import ru.evtatia.sdk.auth.select.presentation.SelectAccountStep
import ru.evtatia.sdk.auth.router.JsonNavType
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.router.auth.FinishAuthAction

/** The sign-in navigation of [AuthEntryActivity]: each route of [AuthRoute] that is built here, starting at loading. */
@Composable
fun AuthNavHost(activity: AuthEntryActivity, config: Config) {
    // rememberNavController saves its back stack with rememberSaveable, so the current step
    // survives recreation of the activity such as a rotation.
    val navController = rememberNavController()
    // Keyed on the controller, so the router is built again only if the controller changes, and
    // every screen talks to the same instance.
    val router = remember(navController) { AuthRouter(navController, activity) }
    // The route arguments that navigation has no type for travel as JSON.
    val types = mapOf(
        typeOf<WrappedOffsetDateTime>() to JsonNavType(WrappedOffsetDateTime.serializer(), false),
        typeOf<WrappedOffsetDateTime?>() to JsonNavType(WrappedOffsetDateTime.serializer(), true),
        typeOf<BindSocialAccountResult?>() to JsonNavType(BindSocialAccountResult.serializer(), true),
        typeOf<ApplicationInfo?>() to JsonNavType(ApplicationInfo.serializer(), true),
        typeOf<ProcessError>() to JsonNavType(ProcessError.serializer(), false)
    )
    // A caller that is signed in already (its token in the config) opens its profile.
    NavHost(navController, startDestination = if (config.accessToken != null) AuthRoute.PassportProfile() else AuthRoute.AuthLoading()) {
        // Registered with no type map, so AuthLoading's fields can use only types navigation
        // encodes itself; it is also built as AuthLoading() for the start, so each of its fields
        // needs a default.
        composable<AuthRoute.AuthLoading> { entry ->
            AuthLoadingScreen(entry.toRoute<AuthRoute.AuthLoading>(), config, activity.resultData, router)
        }
        // Uses the shared map alone; routes needing more types add them with +, which makes a new
        // map and leaves the shared one unchanged.
        composable<AuthRoute.LoginEnter>(types) { entry ->
            LoginEnterScreen(entry.toRoute<AuthRoute.LoginEnter>(), config, router)
        }
        // issue 11: the password step of the login
        composable<AuthRoute.PasswordEnter>(types + (typeOf<Account?>() to JsonNavType(Account.serializer(), true))) { entry ->
            PasswordEnterScreen(entry.toRoute<AuthRoute.PasswordEnter>(), config, router)
        }
        // issue 11: the SMS-code step of the login's phone
        composable<AuthRoute.PhoneConfirm>(types) { entry ->
            PhoneConfirmStep(entry.toRoute<AuthRoute.PhoneConfirm>(), config, router)
        }
        // Adds the account list's JSON type for this route only, marked non-nullable to match a
        // List<Account> field.
        composable<AuthRoute.SelectAccount>(types + (typeOf<List<Account>>() to JsonNavType(ListSerializer(Account.serializer()), false))) { entry ->
            SelectAccountStep(entry.toRoute<AuthRoute.SelectAccount>(), config, router)
        }
        // A custom-typed field added to a route must also be added to the map passed for it, or
        // navigation finds no NavType for it.
        composable<AuthRoute.AcceptTerms>(types) { entry ->
            AcceptTermsStep(entry.toRoute<AuthRoute.AcceptTerms>(), config, router)
        }
        // issue 11: the phone number entry of a registration, enrollment or password recovery
        composable<AuthRoute.PhoneEnter>(types + mapOf(
            typeOf<List<CountryCallingCode>>() to JsonNavType(ListSerializer(CountryCallingCode.serializer()), false),
            typeOf<CountryCallingCode?>() to JsonNavType(CountryCallingCode.serializer(), true)
        )) { entry ->
            PhoneEnterStep(entry.toRoute<AuthRoute.PhoneEnter>(), config, activity.resultData, router)
        }
        // issue 11: the e-mail entry of a registration or an enrollment
        composable<AuthRoute.EmailEnter>(types) { entry ->
            EmailEnterStep(entry.toRoute<AuthRoute.EmailEnter>(), config, router)
        }
        // issue 11: the e-mail code of a password recovery
        composable<AuthRoute.EmailConfirm>(types) { entry ->
            EmailConfirmStep(entry.toRoute<AuthRoute.EmailConfirm>(), config, activity.resultData, router)
        }
        // issue 11: the password creation of a registration, enrollment or password recovery, and its end
        composable<AuthRoute.PasswordCreate>(types) { entry ->
            PasswordCreateStep(entry.toRoute<AuthRoute.PasswordCreate>(), config, activity.resultData, router)
        }
        // PasswordFinishStep is handed the activity itself, unlike the other steps, which reach it
        // only through the router or wrappers.
        composable<AuthRoute.PasswordFinish>(types) { entry ->
            PasswordFinishStep(entry.toRoute<AuthRoute.PasswordFinish>(), config, router, activity)
        }
        composable<AuthRoute.OauthNotFound>(types) { entry ->
            OauthNotFoundStep(entry.toRoute<AuthRoute.OauthNotFound>(), config, router)
        }
        // Takes no route arguments, so the entry is not decoded; only the router reaches the
        // screen.
        composable<AuthRoute.OauthFailure> { OauthFailureStep(router) }
        // Also the start destination when the config holds an access token; it is built there as
        // PassportProfile() with no arguments, so every field of that route needs a default.
        composable<AuthRoute.PassportProfile>(types + (typeOf<UserAccount?>() to JsonNavType(UserAccount.serializer(), true))) { entry ->
            PassportStep(entry.toRoute<AuthRoute.PassportProfile>(), config, router)
        }
        // No type map, so Nickname's fields must be natively encodable; like several other steps
        // it gets the shared resultData.
        composable<AuthRoute.Nickname> { entry -> NicknameStep(entry.toRoute<AuthRoute.Nickname>(), config, activity.resultData, router) }
        // Like OauthFailure, this step gets only the router.
        composable<AuthRoute.IdentificationInfo> { IdentificationInfoStep(router) }
        composable<AuthRoute.ConfirmationHelp> { entry -> ConfirmationHelpStep(entry.toRoute<AuthRoute.ConfirmationHelp>(), config, router) }
        // A new FinishAuthAction on the activity is made each time this entry composes; the step
        // also receives the shared resultData.
        composable<AuthRoute.AuthFinishingSuccess>(types) { entry ->
            FinishingSuccessStep(entry.toRoute<AuthRoute.AuthFinishingSuccess>(), config, activity.resultData, router, FinishAuthAction(activity))
        }
        // The route carries a ProcessError, registered non-nullable in the shared map, so a
        // failure route cannot be decoded without one.
        composable<AuthRoute.AuthFinishingFailure>(types) { entry ->
            val failure = entry.toRoute<AuthRoute.AuthFinishingFailure>()
            // The error is wrapped in FeatureFailure for ErrorMapper, built on the activity, to
            // turn into the text shown.
            val text = ErrorMapper(activity).map(FeatureFailure(failure.processError))
            // No padding, an empty lambda for the third parameter, and a FinishFunction built on
            // the activity and a DefaultNavigationActions around the router.
            FailureComposable(PaddingValues(), Content(false, text), {}, FinishFunction(activity, DefaultNavigationActions(router)))
        }
    }
}
