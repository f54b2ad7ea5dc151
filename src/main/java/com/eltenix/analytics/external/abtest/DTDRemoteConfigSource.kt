package com.eltenix.analytics.external.abtest

/** Where a Remote Config value comes from: the app's defaults, the remote config, or an A/B test. */
enum class DTDRemoteConfigSource { Defaults, Remote, AbTest }
