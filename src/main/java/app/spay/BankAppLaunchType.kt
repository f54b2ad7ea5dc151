/*
 * Ways a bank app can be launched; each constant serializes as its own name.
 */
package app.spay

import serialization.EnumValueAnnotation

enum class BankAppLaunchType {
    @EnumValueAnnotation("APP_2_APP")
    APP_2_APP,
    @EnumValueAnnotation("OIDC_2_APP")
    OIDC_2_APP,
    @EnumValueAnnotation("APP_2_WEB")
    APP_2_WEB
}
