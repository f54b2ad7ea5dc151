/*
 * Adapts an untyped flow collector to a SettingsState2 downstream. Each value is cast to
 * StateSnapshot and its fields are copied across. Collections become their sizes, and nullable
 * fields become presence flags.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector], который принимает [StateSnapshot] и маппит его в [SettingsState2]
 * перед передачей в downstream.
 */
internal class StateMappingCollector(private val downstream: FlowCollector<SettingsState2>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a StateSnapshot, null included, makes this cast throw
        // ClassCastException inside emit.
        val snapshot = value as StateSnapshot
        val settings = SettingsState2(
            snapshot.key,
            snapshot.current,
            snapshot.target,
            snapshot.items.size,
            snapshot.mode,
            snapshot.selection != null,
            snapshot.entries.size,
            snapshot.extra != null,
            snapshot.status,
            snapshot.hint,
            snapshot.flags,
        )
        downstream.emit(settings)
    }
}
