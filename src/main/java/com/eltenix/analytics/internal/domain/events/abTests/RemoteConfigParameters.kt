/*
 * Holds one stored remote-config record (project and user ids, a version, maps of default and
 * remote parameters, and an invalidation flag) and converts it to and from database columns.
 * toList flattens the properties into named EventParam values, with each map turned into a string
 * through DefaultParameters or RemoteParameters. updateData lays incoming values over that list
 * and reads every property back from it. The companion's init builds an instance from a selected
 * row laid out by columnsTypes, which is also the only place, besides init, where the _id column
 * appears.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.backend.repository.DefaultParameters
import com.eltenix.analytics.internal.backend.repository.RemoteParameters
import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeBoolean
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

internal data class RemoteConfigParameters(
    override var idKey: Long = -1L,
    var projectId: Long = -1L,
    var userId: Long = -1L,
    var remoteVersion: Long = 0L,
    var defaults: Map<String, Any> = emptyMap(),
    var parameters: Map<String, Any> = emptyMap(),
    var isInvalidated: Boolean = false,
) : DbModel() {

    /**
     * Uses the companion's list, so instances and init share one column layout.
     */
    override val modelColumnsTypes: List<SelectParameter> get() = columnsTypes

    override fun updateData(eventParams: List<EventParam>) {
        // Starts from the current values, so any column not named in eventParams is read back
        // unchanged; for example, passing only remoteVersion = 3 changes just that field.
        val list = this.toList()

        // Copy changed values onto the matching columns
        for (param in eventParams) {
            list
                .firstOrNull {
                    // Only the first entry with a matching name is changed, and names not in
                    // toList are ignored; a value of another SqlValue type for a known name makes
                    // the matching cast below throw.
                    it.name == param.name && it.value != param.value
                }
                ?.also { it.value = param.value }
        }

        list.containsName("projectId")?.also { projectId = (it.value as SqlValue.Long).aLong }
        list.containsName("userId")?.also { userId = (it.value as SqlValue.Long).aLong }
        list.containsName("remoteVersion")?.also { remoteVersion = (it.value as SqlValue.Long).aLong }
        // Both maps are parsed back from their strings even when unchanged, so the parse must
        // accept what toList wrote.
        list.containsName("defaults")?.also {
            defaults = DefaultParameters.fromJson((it.value as SqlValue.String).string).defaults
        }
        list.containsName("parameters")?.also {
            parameters = RemoteParameters.fromJson((it.value as SqlValue.String).string).parameters
        }
        list.containsName("isInvalidated")?.also { isInvalidated = (it.value as SqlValue.Boolean).aBoolean }
    }

    override fun toList(): List<EventParam> {
        // idKey is left out, so the row key is never written from here.
        return listOf(
            EventParam("projectId", SqlValue.Long(projectId)),
            EventParam("userId", SqlValue.Long(userId)),
            EventParam("remoteVersion", SqlValue.Long(remoteVersion)),
            EventParam("defaults", SqlValue.String(DefaultParameters(defaults).toString())),
            EventParam("parameters", SqlValue.String(RemoteParameters(parameters).toString())),
            EventParam("isInvalidated", SqlValue.Boolean(isInvalidated)),
        )
    }

    companion object {
        /**
         * A getter, so every access builds a fresh list.
         */
        val columnsTypes: List<SelectParameter>
            get() = listOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter("projectId", ColumnTypeLong),
                SelectParameter("userId", ColumnTypeLong),
                SelectParameter("remoteVersion", ColumnTypeLong),
                SelectParameter("defaults", ColumnTypeString),
                SelectParameter("parameters", ColumnTypeString),
                SelectParameter("isInvalidated", ColumnTypeBoolean),
            )

        /**
         * Every column is read with a cast, so a row whose values have other SqlValue types throws
         * instead of giving defaults.
         */
        fun init(records: SelectRecords): DbModel {
            val defaults = (records.getEventValue("defaults") as SqlValue.String).string
            val parameters = (records.getEventValue("parameters") as SqlValue.String).string

            return RemoteConfigParameters(
                idKey = (records.getEventValue("_id") as SqlValue.Long).aLong,
                projectId = (records.getEventValue("projectId") as SqlValue.Long).aLong,
                userId = (records.getEventValue("userId") as SqlValue.Long).aLong,
                remoteVersion = (records.getEventValue("remoteVersion") as SqlValue.Long).aLong,
                defaults = DefaultParameters.fromJson(defaults).defaults,
                parameters = RemoteParameters.fromJson(parameters).parameters,
                isInvalidated = (records.getEventValue("isInvalidated") as SqlValue.Boolean).aBoolean,
            )
        }
    }
}
