package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.loading.presentation.LoadingEvent

/** What the loading feature is told: by the screen (Load) or by its own server calls' outcomes. */
abstract class LoadingAction : LoadingEvent
