package app.spay

import android.os.CountDownTimer

// Forwards each tick and the finish to the given callbacks.
internal class CountdownTimerWrapper(
    millisInFuture: Long,
    countDownInterval: Long,
    private val tickCallback: ((Long) -> Unit)?,
    private val finishCallback: () -> Unit
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        finishCallback()
    }

    override fun onTick(millisUntilFinished: Long) {
        tickCallback?.invoke(millisUntilFinished)
    }
}
