package ru.evtatia.sdk.auth

/** The host app's location service, handed to the SDK through [LocationProvider.initLocationService]. */
interface LocationService
