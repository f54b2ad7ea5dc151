/*
 * No-argument function that reads the current loader value of holder and launches a LoadCoroutine
 * for it in that value's repository.
 */
package ru.fp.sdk.corext

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RefreshHolderLambda(private val holder: PageLoader2) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val value = holder.loader.value
        value.repository.launch(LoadCoroutine(value, null))
    }
}
