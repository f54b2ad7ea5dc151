package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

/** The ESIA round-trip's states: [IdleState] before the browser is opened and after its return, [WaitingState] while it is open. */
interface EsiaState

internal object IdleState : EsiaState

/** The activity's first resume: open the browser. */
internal object EsiaStartAction : EsiaMarker

/** A new intent without a deep link: open the browser again. */
internal object EsiaInitAction : EsiaMarker

/** Back from the browser without a deep link: the sign-in was left there. */
internal object EsiaErrorAction : EsiaMarker

/** What the activity does for the flow ([FinishWithData] is one). */
internal interface FeatureErrorFormatter

internal data class OpenBrowser(val uri: Uri) : FeatureErrorFormatter

internal object CloseEsia : FeatureErrorFormatter
