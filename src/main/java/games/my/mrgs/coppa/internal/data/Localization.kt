/*
 * Holds the localized texts for the consent dialogs, read from a JSON object into string
 * properties and passed between Android components as a Parcelable. Each text is read with
 * optString when the object is built, so a missing key gives an empty string rather than an error.
 * Parceling writes only the source JSON as text, and the creator parses it back so the constructor
 * derives every property again.
 */
package games.my.mrgs.coppa.internal.data

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

internal class Localization(
    private val json: JSONObject,
) : Parcelable {
    /**
     * Lowercased so language codes compare without regard to case; a missing language gives an
     * empty string.
     */
    val language: String = json.optString("language", "").lowercase()
    val description: String = json.optString("description", "")

    val birthdayTitle: String = json.optString("birthday_title", "")
    val birthdayBody: String = json.optString("birthday_body", "")
    val birthdayPositiveButton: String = json.optString("birthday_btn_positive", "")
    val birthdayNegativeButton: String = json.optString("birthday_btn_negative", "")

    val checkTitle: String = json.optString("check_title", "")
    val checkBody: String = json.optString("check_body", "")
    val checkChangeEmail: String = json.optString("check_change_email", "")
    val checkSendEmailAgain: String = json.optString("check_send_email_again", "")
    val checkButton: String = json.optString("check_btn", "")

    val emailTitle: String = json.optString("email_title", "")
    val emailBody: String = json.optString("email_body", "")
    val emailInputHint: String = json.optString("email_input_hint", "")
    val emailSubmitButton: String = json.optString("email_btn_submit", "")
    val emailBackButton: String = json.optString("email_btn_back", "")

    val restrictTitle: String = json.optString("restrict_title", "")
    val restrictBody: String = json.optString("restrict_body", "")
    val restrictBackButton: String = json.optString("restrict_btn_back", "")

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the raw JSON is stored, so the parcel format stays in step with the properties when
        // keys are added.
        parcel.writeString(json.toString())
    }

    companion object CREATOR : Parcelable.Creator<Localization> {
        override fun createFromParcel(parcel: Parcel) = Localization(JSONObject(parcel.readString()!!))
        override fun newArray(size: Int): Array<Localization?> = arrayOfNulls(size)
    }
}
