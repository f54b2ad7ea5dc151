package io.bidmachine.analytics

import com.google.protobuf.Struct

/**
 * The analytics setup for one key, from the init response.
 */
class AnalyticsConfig(
    val key: String?,
    val monitors: List<MonitorConfig>,
    val readers: List<ReaderConfig>,
    val bpk: String?,
    val debugExtras: Struct?,
)

/** One monitor of the setup, by its name in the init response. */
class MonitorConfig(val name: String)

/** One reader of the setup, by its name in the init response. */
class ReaderConfig(val name: String)
