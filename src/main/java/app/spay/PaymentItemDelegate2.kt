/*
 * Adapter delegate for MajorHelperBannerItem rows. When the SDK component exists, it passes the
 * banner's imageUrl and image view to a Coil request run by the component's image loader. It then
 * fills the title and subtitle and attaches a DebouncedClickListener.
 */
package app.spay

import coil.g_2
import coil.request.h_2
import kotlin.jvm.internal.Ref
import spay.sdk.SPaySdkApp

class PaymentItemDelegate2(
    val onBannerClick: ClickForwarder,
) : ItemDelegateBase<MajorHelperBannerItem, BannerViewHolder>(BannerBindingInflater) {

    override fun isItemOfType(item: Any): Boolean = item is MajorHelperBannerItem

    /**
     * Rows with equal items get the same id, because the id comes from hashCode.
     */
    override fun getItemId(item: MajorHelperBannerItem): Int = item.hashCode()

    override fun bindViewHolder(holder: BannerViewHolder, item: MajorHelperBannerItem) {
        val sdkComponent = SPaySdkApp.instance.sdkComponent
        // A missing SDK component only skips the image; the text fields are still set.
        if (sdkComponent != null) {
            val coilComponent = (sdkComponent as SdkComponentImpl).createCoilComponent()
            val builder = h_2(coilComponent.context)
            builder.c = item.imageUrl
            builder.b(holder.imageView)
            val request = builder.a()
            (coilComponent.imageLoader as g_2).b(request)
        }
        holder.titleView.text = item.title
        holder.subtitleView.text = item.subtitle
        // Created per bind so that each binding keeps its own last-click time.
        val lastClick = Ref.LongRef()
        holder.root.setOnClickListener(DebouncedClickListener(lastClick, this, item, 1))
    }
}
