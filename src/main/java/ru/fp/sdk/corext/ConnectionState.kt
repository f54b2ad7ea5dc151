package ru.fp.sdk.corext

/** The connection that owns a CapabilityGuard (it only holds it). */
class ConnectionState
