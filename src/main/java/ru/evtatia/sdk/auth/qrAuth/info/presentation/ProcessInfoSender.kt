package ru.evtatia.sdk.auth.qrAuth.info.presentation

import ru.evtatia.sdk.auth.qrAuth.info.InfoAction
import ru.evtatia.sdk.auth.qrAuth.info.InfoEvent
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfo
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.march.Store

internal class ProcessInfoSender(
    private val store: Store<InfoAction, InfoEvent, InfoFeature>,
    private val authInfo: QrAuthRoute.AuthInfo
) {
    /**
     * Only the processId from authInfo goes into the request; other AuthInfo fields are not used
     * here.
     */
    suspend fun send() {
        // Hand the load request for this process straight to the store's action dispatcher
        store.actions.dispatch(LoadInfo(authInfo.processId))
    }
}
