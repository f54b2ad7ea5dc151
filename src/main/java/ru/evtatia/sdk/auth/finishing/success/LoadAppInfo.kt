/*
 * Success-screen state carrying application info that has already been obtained.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.model.ApplicationInfo

data class LoadAppInfo(val applicationInfo: ApplicationInfo) : SuccessState()
