/*
 * Error value that carries a SpayResult description and a phone number, and passes the phone to
 * NamedBase; equality, hashing and text use both fields.
 */
package app.spay

class CreateOtpBundleNotFoundError(
    val description: SpayResult,
    val phone: String,
) : NamedBase(phone) {

    override fun equals(other: Any?): Boolean =
        this === other || (other is CreateOtpBundleNotFoundError &&
            description == other.description && phone == other.phone)

    override fun hashCode(): Int {
        var result = description.hashCode()
        // The description's hash is multiplied by 31 before the phone's hash is added, so equal
        // pairs always hash equally.
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String =
        "CreateOtpBundleNotFoundError(description=$description, phone=$phone)"
}
