package io.bidmachine

/** The publisher of the app (none is set here). */
class Publisher

/** Told when the SDK's initialization finished. */
fun interface InitializationCallback {
    fun onInitialized()
}

/** The price floors that requests carry: id to price. */
class PriceFloorParams {

    val priceFloors: LinkedHashMap<String, Double> = LinkedHashMap()

    fun addPriceFloor(id: String, price: Double): PriceFloorParams {
        priceFloors[id] = price
        return this
    }
}

class AppDataProvider

class AppParams(val dataProvider: AppDataProvider)

class DeviceConnectionParams

class DeviceParams(val connectionParams: DeviceConnectionParams)

class SessionParams

class TargetingParams

class CustomParams

class InstallInfoProvider
