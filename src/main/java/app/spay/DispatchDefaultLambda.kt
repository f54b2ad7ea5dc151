/*
 * When invoked, sends ObjectStateF.DEFAULT to the fragment's view model as an event.
 */
package app.spay

class DispatchDefaultLambda(private val owner: BnplAgreementFragment) : () -> Unit {
    override fun invoke() {
        (owner.viewModel() as ActionDispatcher).handleEvent(ObjectStateF.DEFAULT)
    }
}
