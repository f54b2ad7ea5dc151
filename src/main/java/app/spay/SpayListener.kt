package app.spay

/** Tags the SDK's listeners. */
interface SpayListener
