package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectEffect

/** The select-account reducer's server calls, as its actions name them. */
internal val SelectReducer.selectInteractor: AccountSelectRepository
    get() = dependencies

/** Sends [effect] to the screen through the feature's effect function. */
@Suppress("UNCHECKED_CAST")
internal suspend fun SelectReducer.showEffect(effect: SelectEffect) = (upstream as suspend (Any?) -> Unit)(effect)

/** The same effect function under the name that the enrollment and recovery answers use. */
internal suspend fun SelectReducer.upstream(effect: SelectEffect) = showEffect(effect)
