/*
 * Singleton holding a location service that stays null until initLocationService sets it, plus one
 * header manager built lazily on first request and then shared by every caller.
 */
package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.location.LocationHeaderHolder
import ru.evtatia.sdk.auth.location.LocationHeaderManager

object LocationProvider {

    /**
     * The private setter leaves initLocationService as the only way to assign it.
     */
    var locationService: LocationService? = null
        private set

    private val headerManager: LocationHeaderManager by lazy {
        LocationHeaderHolder().apply {
            header = ""
        }
    }

    fun initLocationService(locationService: LocationService) {
        this.locationService = locationService
    }

    fun provideLocationHeaderManager(): LocationHeaderManager {
        return headerManager
    }
}
