package com.eltenix.analytics.internal.backend.repository

/** A [RemoteConfig], or [RemoteConfigErr] when none could be had. */
abstract class RemoteConfigSealedClass

object RemoteConfigErr : RemoteConfigSealedClass()

/** An A/B test offer answer: [InvolvedExperiments], or [OfferErr]. */
abstract class AbTestOffer

object OfferErr : AbTestOffer()

/** An experiment the user takes part in, with the group the backend put them in. */
data class InvolvedExperiment(val experimentId: Long, val group: String?)

/** What the backend knows of the user: their ids and their [UserData]. */
data class SummaryBackendData(val identifications: UserIdentifications, val userData: UserData)

data class UserIdentifications(
    val eltenixId: Long? = null,
    val crossPlatformEltenixId: Long? = null,
    val eltenixIdTimestamp: Long? = null,
)
