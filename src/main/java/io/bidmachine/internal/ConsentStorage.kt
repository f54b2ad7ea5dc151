package io.bidmachine.internal

import java.util.EnumSet

/**
 * The publisher's privacy values and, once read, the IAB consent storage.
 */
class ConsentStorage {

    lateinit var privacyData: PrivacyData

    var iabStorage: IabStorage? = null

    companion object {
        @JvmField
        val regulationRules: EnumSet<RegulationRule> = EnumSet.allOf(RegulationRule::class.java)
    }
}

/** The shared preferences that hold the IAB keys. */
class IabStorage(val preferences: Any)
