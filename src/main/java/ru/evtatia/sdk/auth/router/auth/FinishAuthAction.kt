package ru.evtatia.sdk.auth.router.auth

import android.app.Activity
import android.content.Intent
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.api.ProcessType

/** Ends the sign-in with its result for the caller: the access token and the process it ended. */
class FinishAuthAction(private val activity: Activity) : (Any?, Any?) -> Unit {
    override fun invoke(accessToken: Any?, processType: Any?) {
        val data = Intent()
            .putExtra(EvtaTiaAuth.EXTRA_ACCESS_TOKEN, accessToken as String?)
            .putExtra(EvtaTiaAuth.EXTRA_PROCESS_TYPE, (processType as ProcessType?)?.name)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
