package io.bidmachine.internal

import io.bidmachine.analytics.MonitorConfig
import io.bidmachine.analytics.ReaderConfig
import io.bidmachine.protobuf.InitResponse

/**
 * The init response's analytics monitors and readers as the analytics setup takes them.
 */
object AnalyticsConfigMapper {

    fun mapMonitor(monitor: InitResponse.SdkAnalyticConfigV2.Monitor): MonitorConfig = MonitorConfig(monitor.name)

    fun mapReader(reader: InitResponse.SdkAnalyticConfigV2.Reader): ReaderConfig = ReaderConfig(reader.name)
}
