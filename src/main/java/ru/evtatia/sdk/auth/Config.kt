package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the host app asks for a sign-in: its client id at the sign-in server, the process to run,
 * and the server's address ([apiHost], the host setting).
 */
@Parcelize
data class Config(
    val clientId: String,
    val processType: ProcessType = ProcessType.LOGIN,
    val productType: ProductType? = null,
    val apiHost: String = "https://evtatia.ru",
    val isDebugMode: Boolean = false,
    val accessToken: String? = null,
    val remoteConfig: RemoteConfig? = null,
    val showServices: Boolean = true,
    val showNewAccountInformer: Boolean = false,
    val confirmationHelpActionVisible: Boolean = false,
    val identificationAccessible: Boolean = false,
    val enableAutoEnrollment: Boolean = false,
    val supportEmail: String? = null,
    val qrAuthConfig: QrAuthConfig = QrAuthConfig(),
    /** The screens' style, handed on to the two-factor confirmation. */
    val style: Parcelable? = null
) : Parcelable {

    /** The process the host app starts. */
    enum class ProcessType { LOGIN, LOGIN_SBER, EMAIL }

    /** The host product, for the screens that differ by it. */
    enum class ProductType { WEBBANKIR }
}
