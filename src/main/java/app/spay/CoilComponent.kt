package app.spay

import android.content.Context

/** The SDK's image loading: the context and the shared Coil image loader. */
class CoilComponent(val context: Context, val imageLoader: Any)
