package ru.evtatia.sdk.auth.auxToken

/** The outcome of an aux token issue: [AuxTokenIssued] or [AuxTokenIssueFailed]. */
sealed class AuxTokenResult
