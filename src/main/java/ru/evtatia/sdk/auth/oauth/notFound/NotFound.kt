package ru.evtatia.sdk.auth.oauth.notFound

/** Where the OAuth not-found step stands: each state is also the action that moves the feature there. */
abstract class NotFoundState

/** What the OAuth not-found step asks its screen to do. */
abstract class NotFoundAction
