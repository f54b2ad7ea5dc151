// Stand-in for the Unity Ads SDK's id helper (an ad network core): an opportunity id as a UUID.
package com.unity3d.ads.core.extensions

import java.util.UUID

fun String.toUUID(): UUID = UUID.fromString(this)
