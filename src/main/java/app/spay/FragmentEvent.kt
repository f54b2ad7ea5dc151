package app.spay

/** The lifecycle steps that the SDK's screens hand to their view models. */
enum class FragmentEvent { CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED }
