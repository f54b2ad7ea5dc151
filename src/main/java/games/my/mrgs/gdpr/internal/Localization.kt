/*
 * Holds one localized text set for the agreement screen, read from a JSON object. Every field is
 * taken once at construction with optString, so a missing key becomes an empty string rather than
 * an error. Only the JSON text goes into the Parcel, and recreation parses it again, so the fields
 * are derived afresh.
 */
package games.my.mrgs.gdpr.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class Localization(@JvmField val json: JSONObject) : Parcelable {

    /**
     * Lowercased so language codes compare regardless of case.
     */
    @JvmField
    val language = json.optString("language").lowercase()

    @JvmField
    val gdprHeader = json.optString("gdpr_header")

    @JvmField
    val gdprUpdateHeader = json.optString("gdpr_update_header")

    @JvmField
    val gdprText = json.optString("gdpr_text")

    @JvmField
    val gdprUpdateText = json.optString("gdpr_update_text")

    @JvmField
    val gdprUpdateCheckBox = json.optString("gdpr_update_check_box")

    @JvmField
    val gdprAdvertisingText = json.optString("gdpr_advertising_text")

    @JvmField
    val gdprAdvertisingCheckBox = json.optString("gdpr_advertising_check_box")

    @JvmField
    val gdprSubmitButton = json.optString("gdpr_submit_button")

    @JvmField
    val gdprContinueButton = json.optString("gdpr_continue_button")

    @JvmField
    val gdprPublisherUpdateText = json.optString("gdpr_publisher_update_text")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the JSON string is written, and the fields are not. The flags argument is ignored.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(json.toString())
    }

    companion object CREATOR : Parcelable.Creator<Localization> {
        override fun createFromParcel(parcel: Parcel): Localization {
            // readString must not be null, or !! throws. Malformed text throws JSONException from
            // the constructor.
            return Localization(JSONObject(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<Localization?> {
            return arrayOfNulls(size)
        }
    }
}
