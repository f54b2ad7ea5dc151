/*
 * Maps an index to one of many unrelated no-argument actions on a single stored value. The actions
 * cover lifecycle observers, coroutine context setup, serializer descriptors, compose state,
 * cipher creation and navigation state access. invoke casts the value to the type each branch
 * needs, so whoever creates the dispatcher must pair index and value consistently. Most branches
 * return the call's result, three return Unit explicitly, and any index above 19 takes the
 * saved-state branch.
 */
package app.dispatch3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.r1
import java.security.Key
import java.util.ArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import kotlin.Unit
import kotlin.jvm.functions.Function0
import ru.evtatia.sdk.auth.api.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.router.AuthRoute.LoginEnter
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView
import yads.zq

/** Runs one of several no-argument actions on [value], chosen by [index]. */
class SupplierDispatcher(
    val value: Any?,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> zq.a(value as zq)
            // The same value is both the lifecycle owner and the first argument of the new
            // observer, with 0 as the second.
            1 -> (value as g3.g_2).lifecycle.addObserver(g3.b_2(value, 0))
            2 -> run {
                val ageGate = value as games.my.mrgs.age.gate.internal.g_2
                // Joins two context parts, then adds one more element built from ageGate.c(), and
                // passes the result to b.
                kotlinx.coroutines.b0_2.b(
                    kotlin.coroutines.e_2.d(kotlinx.coroutines.b0_2.e(), kotlinx.coroutines.k0_2.a)
                        .plus(kotlinx.coroutines.z_2(ageGate.c()))
                )
            }
            3 -> kotlin.jvm.internal.l_2.a(value as Array<*>)
            4 -> (value as Iterable<*>).iterator()
            5 -> value
            6 -> run {
                val serializer = value as ri.d_2<*>
                // Builds a descriptor with an empty parameter array, then pairs it with the
                // serializer's class in ti.b_2.
                val descriptor = ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.d_2.e(
                    "kotlinx.serialization.Polymorphic",
                    ti.c_2.b,
                    emptyArray<ti.e_2>(),
                    UpdateContinuation(serializer, 17)
                )
                val tClass = serializer.a
                ti.b_2(descriptor, tClass)
            }
            // Only the first list element is used; an empty list throws IndexOutOfBoundsException.
            7 -> ((value as ArrayList<*>)[0] as cg.v_2).n()
            8 -> ApiKeyProviderImpl.b(value as ApiKeyProviderImpl)
            9 -> androidx.compose.runtime.n_2.K(
                (value as LoginEnter).passwordRecoverySuccess,
                androidx.compose.runtime.s0_2.h
            )
            10 -> {
                // A null b becomes an empty string before the first replace. The second replace
                // works on the first one's output, and the final text is wrapped as compose state.
                val replace = ru.evtatia.sdk.auth.phone.enter.presentation.m_2.a.replace(
                    (value as ru.evtatia.sdk.auth.phone.enter.presentation.n_2).b ?: "",
                    ""
                )
                androidx.compose.runtime.n_2.K(
                    ru.evtatia.sdk.auth.phone.enter.presentation.m_2.b_4.replace(replace, ""),
                    androidx.compose.runtime.s0_2.h
                )
            }
            11 -> {
                (value as ru.evtatia.sdk.auth.router.account.b_2).a()
                Unit
            }
            12 -> {
                (value as ru.evtatia.sdk.auth.router.auth.b_2).a()
                Unit
            }
            13 -> ru.evtatia.sdk.auth.waitConfirm.impl.c_2(
                (value as ru.evtatia.sdk.auth.waitConfirm.presentation.a_2).a
            )
            14 -> (value as ru.evtatia.sdk.kassa.payments.paymentOptionList.c2_2).d.nextInt(10)
            15 -> {
                val secureStore = value as ru.evtatia.sdk.kassa.payments.secure.b_2
                // Creates a fresh cipher on each call, reading the mode from c and the key and IV
                // from suppliers d and e. CBC needs a 16-byte IV, so otherwise init throws.
                val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
                instance.init(secureStore.c, secureStore.d.invoke() as Key, IvParameterSpec(secureStore.e.invoke() as ByteArray))
                instance
            }
            16 -> {
                (value as ActionTask).invoke()
                Unit
            }
            17 -> BankCardView.u(value as ru.evtatia.sdk.kassa.payments.ui.view.a_2)
            18 -> {
                val descriptor = value as ti.f_2
                vi.y0_2.f(descriptor, descriptor.k)
            }
            19 -> com.quarilin.ads.mediation.base.initialize.a_2.a(
                value as com.quarilin.ads.mediation.base.initialize.a_2
            )
            else -> run {
                // Returns the back stack entry's saved state handle once it is usable
                val j = (value as y2.h_2).j
                // The handle is only returned once the entry is on the back stack and its
                // lifecycle is not destroyed. Each failed check passes its own message to e, and
                // the branch yields null if e returns.
                if (j.b) {
                    if ((j.l as androidx.lifecycle.g0_2).d != Lifecycle.State.DESTROYED) {
                        // Fetches the a3.d_2 instance keyed by its class from a provider built on
                        // the entry, and returns its b.
                        return (androidx.lifecycle.q1_2.b(
                            androidx.lifecycle.u1.Companion,
                            j.c as y2.h_2,
                            (j.n as jf.h_2).value as r1,
                            4
                        ).get(kotlin.jvm.internal.o_2.a.b(a3.d_2::class.java)) as a3.d_2).b
                    }
                    bz.q0_2.e("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                } else {
                    bz.q0_2.e("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                null
            }
        }
    }
}
