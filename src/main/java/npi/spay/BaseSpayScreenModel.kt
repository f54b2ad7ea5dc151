/*
 * Base screen model that adds optional finish and dismiss callbacks to the error view model and
 * passes error handling to the base class.
 */
package npi.spay

abstract class BaseSpayScreenModel(
    navigationService: HostState,
    resourceProvider: PageRepository,
    stateNavigator: OutcomeSink
) : BaseErrorViewModel(navigationService, resourceProvider, stateNavigator) {

    var finish: FinishActivityLambda? = null
    var dismissAction: DismissAction? = null

    override fun handleError(type: SpayUtils) {
        super.handleError(type)
        type == SpayFlowState.close
    }
}
