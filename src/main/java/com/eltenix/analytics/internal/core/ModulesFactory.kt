/*
 * Builds the feature modules on demand from shared dependencies. Each module property is a lazy
 * delegate, so the constructor only captures servicesFactory, the event controller, the listeners
 * and the context. No module object exists until its property is first read, and after that every
 * read returns the same instance. All modules receive the same servicesFactory. Only the A/B test
 * module also gets the event controller and both remote-config listeners, and only analytics gets
 * the context.
 */
package com.eltenix.analytics.internal.core

import android.content.Context

import com.eltenix.analytics.external.abtest.DTDRemoteConfigListener
import com.eltenix.analytics.internal.managers.IEventController
import com.eltenix.analytics.internal.modues.abtest.AbTestLogic
import com.eltenix.analytics.internal.modues.abtest.IAbTestLogic
import com.eltenix.analytics.internal.modues.abtest.RemoteTestConfigListener
import com.eltenix.analytics.internal.modues.analytics.AnalyticsLogic
import com.eltenix.analytics.internal.modues.analytics.IAnalyticLogic
import com.eltenix.analytics.internal.modues.anticheat.AntiCheatLogic
import com.eltenix.analytics.internal.modues.anticheat.IAntiCheatLogic
import com.eltenix.analytics.internal.modues.messaging.IMessaging
import com.eltenix.analytics.internal.modues.messaging.MessagingLogic
import com.eltenix.analytics.internal.modues.people.IPeopleLogic
import com.eltenix.analytics.internal.modues.people.PeopleLogic
import com.eltenix.analytics.internal.modues.purchases.IPurchases
import com.eltenix.analytics.internal.modues.purchases.PurchasesLogic

internal class ModulesFactory(
    servicesFactory: IServicesFactory,
    eventController: IEventController,
    remoteConfigListener: DTDRemoteConfigListener?,
    remoteTestConfigListener: RemoteTestConfigListener?,
    context: Context
) : IModulesFactory {

    // Lazies
    override val abTestLogic: IAbTestLogic by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // PUBLICATION lets concurrent first reads each run this initializer, but only the first
        // finished value is stored and returned to all of them. As a result, a module constructor
        // may execute more than once.
        AbTestLogic(
            servicesFactory,
            eventController,
            remoteConfigListener,
            remoteTestConfigListener
        )
    }

    override val analyticsLogic: IAnalyticLogic by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AnalyticsLogic(servicesFactory, context)
    }

    override val antiCheatLogic: IAntiCheatLogic by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AntiCheatLogic(servicesFactory)
    }

    override val peopleLogic: IPeopleLogic by lazy(LazyThreadSafetyMode.PUBLICATION) {
        PeopleLogic(servicesFactory)
    }

    override val messagingLogic: IMessaging by lazy(LazyThreadSafetyMode.PUBLICATION) {
        MessagingLogic(servicesFactory)
    }

    override val purchasesLogic: IPurchases by lazy(LazyThreadSafetyMode.PUBLICATION) {
        PurchasesLogic(servicesFactory)
    }
}
