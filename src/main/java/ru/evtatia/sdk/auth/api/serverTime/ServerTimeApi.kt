package ru.evtatia.sdk.auth.api.serverTime

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import ru.evtatia.sdk.auth.api.ApiClient

/**
 * The sign-in server's clock: [getServerTime] asks it (`{"serverTime": ISO-8601}`) and keeps the
 * offset to this device's clock; [currentTime] and [now] are the device time moved by that offset.
 */
class ServerTimeApi(host: String) : ApiClient(host) {

    @Volatile
    private var offset: Duration = Duration.ZERO

    suspend fun getServerTime(): Result<OffsetDateTime> =
        call("server-time", null, null, Map::class.java, "GET").toResult().map {
            OffsetDateTime.parse(it["serverTime"].toString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .also { time -> offset = Duration.between(OffsetDateTime.now(), time) }
        }

    fun currentTime(): OffsetDateTime = OffsetDateTime.now().plus(offset)

    fun now(): OffsetDateTime = currentTime()
}
