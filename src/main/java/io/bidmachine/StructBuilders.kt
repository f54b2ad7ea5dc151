package io.bidmachine

import com.google.protobuf.Struct
import com.google.protobuf.Value

// Puts of the SDK's Struct builders: one string or number field each.

internal fun Struct.Builder.str(key: String, value: String): Struct.Builder =
    putFields(key, Value.newBuilder().setStringValue(value).build())

internal fun Struct.Builder.num(key: String, value: Double): Struct.Builder =
    putFields(key, Value.newBuilder().setNumberValue(value).build())
