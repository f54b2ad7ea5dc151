package app.spay

/** Where loading the payment token stands: still loading, or ended in success, failure or error. */
sealed class PaymentTokenSource

class LoadingStatus : PaymentTokenSource()

object ResultSuccess : PaymentTokenSource()

object ResultFailure : PaymentTokenSource()

object ResultError : PaymentTokenSource()
