/*
 * Writes each received value into the holder's timeLeft.
 */
package app.spay

class TimerTickHandler(
    private val viewModel: CallbackHolder,
) : (Long) -> Unit {
    override fun invoke(bonus: Long) {
        viewModel.timeLeft.value = bonus
    }
}
