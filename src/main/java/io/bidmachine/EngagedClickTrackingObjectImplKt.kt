/*
 * Converts an EngagedClickInfo into a protobuf Value that wraps a Struct of its fields. Any
 * exception during the build yields null, which makes reportEngagedClick skip the callback.
 */
package io.bidmachine

import com.google.protobuf.Struct
import com.google.protobuf.Value
import io.bidmachine.rendering.model.engagedclick.EngagedClickInfo

// Keys of the `engaged_click_context` value.
private const val KEY_ENGAGED_CLICK_CONTEXT = "engaged_click_context"
private const val KEY_ACTION = "action"
private const val KEY_CREATIVE_PROFILE = "creative_profile"
private const val KEY_PROFILE_SOURCE = "profile_source"
private const val KEY_INTERACTION_DURATION_MS = "interaction_duration_ms"
private const val KEY_DIFF_SCORE = "diff_score"
private const val KEY_AMBIENT_DIFF = "ambient_diff"

internal fun EngagedClickInfo.toContextValue(): Value? =
    runCatching {
        val struct = Struct.newBuilder().apply {
            str(KEY_ACTION, action.value)
            str(KEY_CREATIVE_PROFILE, profile.value)
            str(KEY_PROFILE_SOURCE, source.value)
            // Protobuf numbers are doubles, so the duration is converted, and values above 2^53
            // lose precision.
            num(KEY_INTERACTION_DURATION_MS, interactionDurationMs.toDouble())
            // diffScore and ambientDiff are added only when they are non-null.
            diffScore?.let { num(KEY_DIFF_SCORE, it.toDouble()) }
            ambientDiff?.let { num(KEY_AMBIENT_DIFF, it.toDouble()) }
        }
        Value.newBuilder().setStructValue(struct).build()
    }.getOrNull()
