package app.spay

/** The SDK's cache of server answers in this session. */
class CacheStore
