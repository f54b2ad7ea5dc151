package app.core

import app.spay.k6
import ru.evtatia.sdk.kassa.payments.di.module.c_2
import shared.ModuleArgument
import shared.ModuleDependency
import ud.f_2

/**
 * The kassa DI module's half of the shrinker-merged ServiceDiscovery (the OpenUDID half stays in
 * ServiceDiscovery): its providers, kept by position. Out of the build with the kassa module.
 */
@Suppress("UNCHECKED_CAST")
class ServiceDiscoveryKassa {

    @JvmField
    val context: Any
    @JvmField
    val services: Any
    @JvmField
    val discovering: Any
    @JvmField
    val ready: Any
    @JvmField
    val pending: Any
    @JvmField
    val counts: Any
    @JvmField
    val pendingCount: Any
    @JvmField
    val busy: Any
    @JvmField
    val executor: Any
    @JvmField
    var selectedPackage: Any? = null
    @JvmField
    var config: Any? = null

    /**
     * Arguments go into the shared untyped fields, matched by position, not by name.
     */
    constructor(
        module: c_2,
        dependency: ModuleDependency,
        firstProvider: f_2<*>,
        secondProvider: f_2<*>,
        thirdProvider: f_2<*>,
        fourthProvider: f_2<*>,
        fifthProvider: f_2<*>,
        argument: ModuleArgument,
        sixthProvider: f_2<*>,
        spayDependency: k6,
        seventhProvider: f_2<*>
    ) {
        this.context = module
        this.services = dependency
        this.discovering = firstProvider
        this.ready = secondProvider
        this.busy = thirdProvider
        this.pending = fourthProvider
        this.selectedPackage = fifthProvider
        this.counts = argument
        this.pendingCount = sixthProvider
        this.config = spayDependency
        this.executor = seventhProvider
    }

}
