/*
 * Shows the screen for when no cards match. createBinding builds and checks the view binding, and
 * injectDependencies fills the providers from the shared app component. bindListeners wires the
 * issue-card and cancel buttons to ButtonClickListener. observeState launches three collectors for
 * the view model's cards, banner and action-state flows, each active while the fragment is
 * STARTED. onStart and onStop report ScreenStart and ScreenStop to the same CardsListViewModel.
 */
package app.spay

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * Экран отсутствия подходящих карт.
 */
class NoMatchingCardsFragment :
    BaseBindingFragment<CardsListViewModel, NoMatchingCardsBinding>() {

    /**
     * Set only when injectDependencies finds a registry. Reading it earlier, or when the registry
     * is null, throws UninitializedPropertyAccessException.
     */
    lateinit var expiryDateCodeSetter: ContextImageLoader

    // Разметка привязывается вручную: каждая обязательная view ищется по id
    override fun createBinding(): NoMatchingCardsBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_no_matching_cards, null, false)
        // missingId is advanced before each lookup, so a null result reports exactly that view.
        // For example, a null header yields a message naming spay_lnmc_actv_header.
        var missingId = R.id.spay_lnmc_aciv_image
        val image = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_lnmc_aciv_image, view) as AppCompatImageView?
        if (image != null) {
            missingId = R.id.spay_lnmc_actv_content
            val content = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_lnmc_actv_content, view) as SPayTextView?
            if (content != null) {
                missingId = R.id.spay_lnmc_actv_header
                // The header and container are only checked for presence; they are not passed to
                // the binding constructor.
                if ((io.bidmachine.media3.common.audio.c_2.x(R.id.spay_lnmc_actv_header, view) as SPayTextView?) != null) {
                    missingId = R.id.spay_lnmc_fl_container
                    if ((io.bidmachine.media3.common.audio.c_2.x(R.id.spay_lnmc_fl_container, view) as LinearLayoutCompat?) != null) {
                        missingId = R.id.spay_lnmc_mb_cancel
                        val cancel = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_lnmc_mb_cancel, view) as SPayMaterialButton?
                        if (cancel != null) {
                            missingId = R.id.spay_lnmc_mb_issue_card
                            val issueCard = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_lnmc_mb_issue_card, view) as SPayMaterialButton?
                            if (issueCard != null) {
                                // Reached only when all six lookups are non-null. The root is cast
                                // to ConstraintLayout, which throws ClassCastException if the
                                // layout root is another type.
                                return NoMatchingCardsBinding(view as ConstraintLayout, image, content, cancel, issueCard)
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, with missingId holding the ID of the first absent
        // view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Точка входа: забираем зависимости из общего компонента.
     */
    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        // With no registry the method returns silently and all three dependencies stay unset.
        if (registry != null) {
            val component = registry.b as SPayAppComponent
            requestManagerProvider =
                component.configProvider.get() as PaymentMarker2
            closeDialogBusinessProcess3 =
                component.cryptoProvider.get() as PageRepository
            expiryDateCodeSetter =
                component.createCoilComponent()
        }
    }

    override fun getViewModelClass(): Class<*> = CardsListViewModel::class.java

    /**
     * Throws BindingNotInitializedException if called before the binding exists.
     */
    override fun bindListeners() = with(viewBinding ?: throw BindingNotInitializedException) {
        // Both buttons share one listener type, and the index tells them apart: 0 for issue-card,
        // 1 for cancel.
        mbIssueCard.setOnClickListener(ButtonClickListener(this@NoMatchingCardsFragment, 0))
        mbCancel.setOnClickListener(ButtonClickListener(this@NoMatchingCardsFragment, 1))
    }

    override fun observeState() {
        val cardsBinding = viewBinding ?: throw BindingNotInitializedException
        val cardsFlow = coil.compose.j_2(viewModel.cardsFlow, 3)
        // The same STARTED threshold applies to all three collectors below.
        val state = Lifecycle.State.STARTED
        // Each launch runs separately in lifecycleScope, so the three flows are collected
        // concurrently and all end when that scope is cancelled.
        lifecycleScope.launch(
            block = CardsCollectBlock(this, state, cardsFlow, null, cardsBinding)
        )

        val bannerFlow = coil.compose.j_2(viewModel.bannerFlow, 3)
        lifecycleScope.launch(
            block = BannerCollectBlock(this, state, bannerFlow, null, cardsBinding, this)
        )

        val actionStateFlow = coil.compose.j_2(viewModel.actionStateFlow, 3)
        lifecycleScope.launch(
            block = LifecycleStateLambda2(this, state, actionStateFlow, null, this)
        )
    }

    override fun onStart() {
        super.onStart()
        // Sent after super.onStart, so the view model receives ScreenStart once the fragment is
        // started. onStop mirrors this with ScreenStop after super.onStop.
        viewModel.handleEvent(ClickEvents.ScreenStart)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(ClickEvents.ScreenStop)
    }
}
