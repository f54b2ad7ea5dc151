package app.spay

/** The SDK's shared payment session store; PaymentScreenViewModel is the one the program uses. */
interface PageRepository
