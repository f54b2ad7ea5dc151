package app.spay

/** The signed-in user's session. */
class Session
