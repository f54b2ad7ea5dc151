/*
 * Returns the pending token of the model's PaymentScreenViewModel converted to a string.
 */
package app.spay

fun ViewModelStringLambda(model: ModelState) = (model.request as PaymentScreenViewModel).pendingToken.toString()
