/*
 * Holds backend user statistics as nullable fields, with null fields left out of its text form.
 */
package com.eltenix.analytics.internal.backend.repository

data class UserData (
    var created: Long? = null,
    var isNewUser: Boolean? = null,
    var firstVersion: String? = null,
    var payingCapacity: Long? = null,
    var paymentsCount: Long? = null,
    var paymentsSum: Double? = null,
    var sbsPaymentsCount: Long? = null,
    var sbsPaymentsSum: Double? = null,
    var sbsStatus: Long? = null,
    var channel: Long? = null,
    var campaign: Long? = null
): BackendUserData() {
    /**
     * Replaces the data-class toString with one tab-indented line per non-null field, and the sbs
     * fields get longer subscription labels. For example, with only created = 5 and campaign = 2
     * set, it returns a created: 5 line followed by a campaign: 2 line.
     */
    override fun toString(): String {
        val sb = StringBuffer()
        created?.let { sb.append("\tcreated: $it\n") }
        isNewUser?.let { sb.append("\tisNewUser: $it\n") }
        firstVersion?.let { sb.append("\tfirstVersion: $it\n") }
        payingCapacity?.let { sb.append("\tpayingCapacity: $it\n") }
        paymentsCount?.let { sb.append("\tpaymentsCount: $it\n") }
        paymentsSum?.let { sb.append("\tpaymentsSum: $it\n")  }
        sbsPaymentsCount?.let { sb.append("\tsubscriptionPaymentsCount: $it\n") }
        sbsPaymentsSum?.let { sb.append("\tsubscriptionPaymentsSum: $it\n") }
        sbsStatus?.let { sb.append("\tsubscriptionStatus: $it\n") }
        channel?.let { sb.append("\tchannel: $it\n") }
        campaign?.let { sb.append("\tcampaign: $it\n") }
        // When every field is null, nothing is appended, so the fixed placeholder text is returned
        // instead of an empty string.
        return if(sb.isEmpty()) "Empty failed" else sb.toString()
    }
}
