/*
 * Coroutine mapper that turns a UserInfo into UserData2 with a formatted name resource, an avatar
 * drawable and the mobile phone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package npi.spay

import com.jalrorel.game.free.superfarmers.R
import kotlin.collections.x_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import spay.sdk.domain.model.response.UserInfo

class UserInfoMapLambda(
    arity: Int,
    p: Continuation<Any?>?
) : SuspendLambda(arity, p), Function2<Any?, Any?, Any?> {
    var userInfo: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The cast is non-null, so a null or non-UserInfo input throws here.
        val info = this.userInfo as UserInfo
        // The name pattern gets first name then last name, in that order.
        val args = x_2.S(arrayOf<Any?>(info.firstName, info.lastName))
        val userName = Resource(R.string.spay_user_name_pattern, args)
        // Gender 1 selects the male avatar and 2 the female one. Any other value, for example 0 or
        // 3, falls back to the neutral avatar.
        val icon = when (info.gender) {
            1 -> R.drawable.spay_img_ava_male_4x
            2 -> R.drawable.spay_img_ava_female_4x
            else -> R.drawable.spay_img_ava_neutral_4x
        }
        return UserData2(userName, icon, info.mobilePhone)
    }

    override fun create(`object`: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance always gets arity 2, and the input is kept in userInfo for
        // invokeSuspend.
        val lambda = UserInfoMapLambda(2, completion as Continuation<Any?>)
        lambda.userInfo = `object`
        return lambda
    }

    override fun invoke(first: Any?, p: Any?): Any? {
        val value = first as UserInfo
        return (create(value, p as Continuation<*>) as UserInfoMapLambda).invokeSuspend(Result.success(Unit))
    }
}
