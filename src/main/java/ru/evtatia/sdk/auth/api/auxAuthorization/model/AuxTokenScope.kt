package ru.evtatia.sdk.auth.api.auxAuthorization.model

/** One scope that another client asks for, given as "group:access"; a part left blank gives [Undefined]. */
sealed class AuxTokenScope {
    class Defined(val group: String, val access: String) : AuxTokenScope() {
        override fun toString(): String = "$group:$access"
    }

    object Undefined : AuxTokenScope()

    companion object {
        fun from(group: String, access: String): AuxTokenScope =
            if (group.isBlank() || access.isBlank()) Undefined else Defined(group, access)
    }
}
