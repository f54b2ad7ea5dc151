package ru.evtatia.sdk.auth.api

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

/** The host app's analytics logger that the sign-in features report their events to. */
class AnalyticsLoggerHolder(@JvmField val logger: AnalyticsLogger)
