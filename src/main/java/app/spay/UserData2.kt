/*
 * Holds a user's display-name Resource, an icon resource id and an optional phone, with data-class
 * style equality over all three.
 */
package app.spay

internal class UserData2(val name: Resource, val icon: Int, val phone: String?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
        val otherData = other as? UserData2
		if (otherData == null) {
			return false
		}
		// The email part is always null
		if (this.name == otherData.name && this.icon == otherData.icon && this.phone == otherData.phone && null == null) {
			return true
		}
		return false
	}

	override fun hashCode(): Int {
		// A null phone contributes 0, and the trailing constant 0 stands for email. For example,
		// name hash 1, icon 2 and a null phone give ((1*31+2)*31+0)*31+0 = 31713.
		return (((this.name.hashCode() * 31 + this.icon) * 31 + (this.phone?.hashCode() ?: 0)) * 31) + 0
	}

	override fun toString(): String {
        return "UserData(name=" + this.name + ", icon=" + this.icon + ", phone=" + this.phone + ", email=null)"
	}
}
