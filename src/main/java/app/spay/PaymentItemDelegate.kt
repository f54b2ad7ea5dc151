/*
 * Binds ListItem rows in a list adapter. It claims any ListItem and uses the item's hash as the
 * row id. Binding a holder loads the icon URL with Coil, sets the title and subtitle, and installs
 * a debounced click listener.
 */
package app.spay

import coil.ImageLoader
import coil.request.ImageRequest
import kotlin.jvm.internal.Ref
import spay.sdk.SPaySdkApp

class PaymentItemDelegate(val binder: PaymentItemBinder) :
    ItemDelegate<r3.a_2>(SpayHelperBindingInflater) {

    /**
     * Equal items give equal ids, and distinct items share an id only if their hashes collide.
     */
    override fun getItemId(item: Any): Int = (item as ListItem).hashCode()
    override fun isForViewType(item: Any): Boolean = item is ListItem

    override fun bindViewHolder(holder: r3.a_2, item: Any) {
        val holder1 = holder as PaymentItemViewHolder
        val item1 = item as ListItem

        val sdkComponent = SPaySdkApp.getInstance().sdkComponent
        // With no SDK component the icon load is skipped, but the text and the click handler are
        // still set.
        if (sdkComponent != null) {
            val coilComponent = (sdkComponent as SPayAppComponent).createCoilComponent()
            val request: ImageRequest = ImageRequest.Builder(coilComponent.context)
                .data(item1.iconUrl)
                .target(holder1.icon)
                .build()

            val imageLoader = coilComponent.imageLoader as ImageLoader
            imageLoader.enqueue(request)
        }

        holder1.title.setText(item1.title)
        holder1.subtitle.setText(item1.subtitle)

        val container = holder1.container
        // A new LongRef on each bind gives the row its own debounce clock, starting at 0.
        val lastClickTime = Ref.LongRef()
        container.setOnClickListener(
            DebouncedItemClickListener(
                lastClickTime,
                this,
                item1,
                3
            )
        )
    }
}
