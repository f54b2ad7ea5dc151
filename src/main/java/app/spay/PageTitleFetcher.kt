package app.spay

import kotlinx.coroutines.CoroutineDispatcher
import java.util.LinkedHashMap

// Fetches the page for each link and stores the link -> title map into PaymentScreenViewModel's pendingState.
internal class PageTitleFetcher(
    val service: ApiServices,
    val repository: PageRepository
) : BaseCollector() {
    override suspend fun collect(value: Any?, dispatcher: CoroutineDispatcher) {
        return collectPageTitles(value as AgreementLinksParams)
    }

    suspend fun collectPageTitles(params: AgreementLinksParams) {
        val linksToTitles = LinkedHashMap<String, String>()
        // Links are fetched one at a time in list order; LinkedHashMap keeps that order, and a
        // repeated link keeps its last title.
        for (link in params.links) {
            val response = service.pageTitleApi.fetchUrl(link)
            // Unsuccessful responses leave the link out of the map.
            if (response.isSuccessful) {
                // Normalised document title, or an empty string when there is no body or document
                linksToTitles[link] = response.body()?.document?.title() ?: ""
            }
        }
        // Throws ClassCastException unless the repository is a PaymentScreenViewModel.
        val viewModel = repository as PaymentScreenViewModel
        // Published once, after all fetches; if a fetch throws, nothing is published.
        viewModel.pendingState.value = linksToTitles
    }
}
