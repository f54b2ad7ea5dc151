/*
 * Acts as a two-argument lambda whose action is chosen by selector, with first and second holding
 * the values that action captures. Some selectors render composable content, some forward to
 * helper functions and return their results, one fills an array of coroutine context elements, one
 * navigates and one reacts to lifecycle events. Every selector above 9 renders the two-factor SMS
 * confirmation screen.
 */
package androidx.navigation.compose

import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import navigation.NavController
import org.json.JSONObject
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.password.finish.impl.NavOptionsLambda
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListResumeAction
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListScreenState
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenState
import ru.evtatia.sdk.two_fa.utils.TwoFaComposables
import slots.ContentSlot
import yads.bf1
import yads.kw
import yads.pq5
import yads.qb1
import yads.qf1
import yads.rs
import yads.wb1

class ComposeLambda(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    // The third argument is not used.
    constructor(first: Any?, second: Any?, unused: Int, selector: Int) : this(selector, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            0 -> {
                val entries = this.first as List<*>
                val trackedEntries = this.second as Collection<*>
                val composer = p1 as Composer
                // Selector 0 passes the entries list and the tracked entries, while selector 1
                // passes a saveable holder and content; both cast the composer from p1.
                s_2.e(entries, trackedEntries, composer, androidx.compose.runtime.n_2.W(1))
                Unit
            }
            1 -> {
                val saveableStateHolder = this.first as SaveableStateHolder
                val content = this.second as androidx.compose.runtime.internal.a_2
                val composer = p1 as Composer
                s_2.f(saveableStateHolder, content, composer, androidx.compose.runtime.n_2.W(1))
                Unit
            }
            // Selectors 2 to 5 return whatever their helper returns instead of Unit.
            2 -> pq5.a(this.first as Animation, this.second as Animation, p1 as View, p2 as MotionEvent)
            3 -> qf1.a(this.first as qf1, this.second as ArrayList<*>, p1 as JSONObject, p2 as bf1)
            4 -> rs.a(this.first as Function2<*, *, *>, this.second as GestureDetector, p1 as View, p2 as MotionEvent)
            5 -> wb1.a(this.first as qb1, this.second as String, p1 as Bitmap, p2 as kw)
            6 -> {
                // Only p2 is used here; p1 is ignored.
                val contexts = this.first as Array<CoroutineContext?>
                val index = this.second as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // Each call writes the element at the current index and then increments it, so
                // successive calls fill slots 0, 1, 2 and so on. A call made after the array is
                // full throws ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element
                Unit
            }
            7 -> {
                val style = this.first as ComposeStyle
                val content = this.second as androidx.compose.runtime.internal.a_2
                val composer = p1 as Composer
                io.bidmachine.media3.common.audio.c_2.a(style, content, composer, androidx.compose.runtime.n_2.W(57))
                Unit
            }
            8 -> {
                val navController = this.first as NavController
                val nickname = this.second as AuthRoute.Nickname
                val account = p1 as UserAccount
                val process = p2 as String
                // Opens the passport profile route for the given account and process, with the
                // navigation options built from the nickname route.
                navController.navigate(
                    AuthRoute.PassportProfile(account, 0, process, false),
                    NavOptionsLambda(nickname, 8)
                )
                Unit
            }
            9 -> {
                val screenState = this.first as BankListScreenState
                val viewModel = this.second as MarchViewModel
                val event = p2 as Lifecycle.Event
                // Only an ON_RESUME event on a screen whose state asks for refresh dispatches the
                // resume action; every other event does nothing.
                if (event == Lifecycle.Event.ON_RESUME && screenState.refreshOnResume) {
                    val action = BankListResumeAction
                    viewModel.actions.dispatch(action)
                }
                Unit
            }
            else -> {
                val screenState = this.first as SmsConfirmScreenState
                val content = this.second as ContentSlot
                val composer = p1 as Composer
                TwoFaComposables.show(screenState, content, composer, androidx.compose.runtime.n_2.W(7))
                Unit
            }
        }
    }
}
