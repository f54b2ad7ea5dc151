package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import kotlin.reflect.KClass

/** The route object of [entry], decoded from its arguments bundle. */
internal inline fun <reified T : Any> deserializeFromBundle(entry: NavBackStackEntry, route: KClass<T>): T = entry.toRoute<T>()
