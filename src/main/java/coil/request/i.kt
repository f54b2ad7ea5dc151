package coil.request

/** The shrunk image request listener: every callback is optional. */
interface i
