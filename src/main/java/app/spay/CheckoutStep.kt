package app.spay

/** Which part of the payment session PaymentScreenViewModel.resetState clears. */
enum class CheckoutStep { ALL, PAYMENT_PLAN, CARDS, BIND_CARD, ORDER, PAYMENT, PAYMENT_SUCCESS }
