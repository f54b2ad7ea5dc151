package com.quarilin.ads.base.consentmanagement

import android.content.SharedPreferences
import com.quarilin.ads.consentmanagement.base.CmpPresenter

/** Thrown when no consent-management platform is in the app. */
class CmpDependencyNotFoundException : IllegalStateException("No consent management platform found")

/** Loads the consent-management platform's presenter, which ships as a separate module. */
class CmpPresenterFactory {
    fun makePresenter(): CmpPresenter? = runCatching {
        Class.forName(PRESENTER_CLASS).getDeclaredConstructor().newInstance() as CmpPresenter
    }.getOrNull()

    private companion object {
        const val PRESENTER_CLASS = "com.quarilin.ads.consentmanagement.standin.StandInCmpPresenter"
    }
}

/** Removes IAB TCF consent keys that a platform left without their consent string. */
class CmpCleanerImpl {
    fun cleanUpIfNeeded(preferences: SharedPreferences) {
        if (preferences.contains(TC_STRING)) return
        val stale = preferences.all.keys.filter { it.startsWith(TCF_PREFIX) }
        if (stale.isNotEmpty()) preferences.edit().apply { stale.forEach { remove(it) } }.apply()
    }

    private companion object {
        const val TCF_PREFIX = "IABTCF_"
        const val TC_STRING = "IABTCF_TCString"
    }
}

/** The one wrapper that ConsentManager instances share. */
object CmpWrapperProvider {
    val wrapper: CmpWrapper by lazy { CmpWrapper() }
}
