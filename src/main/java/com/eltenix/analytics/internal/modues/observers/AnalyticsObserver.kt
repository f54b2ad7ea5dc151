/*
 * Relays internal state changes to app-supplied listeners and signals the end of initialization.
 * Once addLogicReceiver stores a broadcaster, it registers callbacks that read the listener fields
 * at each event, so listeners added before or after still work. The completion callback is posted
 * to the main looper, and a finished flag lets a callback registered late still run.
 */
package com.eltenix.analytics.internal.modues.observers

import android.os.Handler
import android.os.Looper

import com.eltenix.analytics.external.analytics.DTDIdentifiersListener
import com.eltenix.analytics.internal.queue.QueueManager

class AnalyticsObserver : IAnalyticsObserver {
    private var identifiersListener: DTDIdentifiersListener? = null
    private var userCountingListener: IUserCountingListener? = null

    private var logicBroadcaster: ILogicBroadcaster? = null

    private var initializationCompleteCallback: (() -> Unit)? = null
    private var isInitializationFinished = false

    private fun prepareCallback() {
        // A null or zero id is ignored; only a nonzero id reaches didReceiveEltenixId.
        logicBroadcaster?.setOnBackendIdentifiersUpdate { eltenixId ->
            eltenixId?.takeIf { it != 0L }?.let { id ->
                identifiersListener?.didReceiveEltenixId(id)
            }
        }
    }

    private fun prepareUserCountingCallback() {
        // The boolean is passed on as 1 when counted in and 0 otherwise.
        logicBroadcaster?.setUserCounting { userCountedIn ->
            userCountingListener?.onChanged(if (userCountedIn) 1 else 0)
        }
    }

    private fun notifyFinishInitialization() {
        Handler(Looper.getMainLooper()).post {
            initializationCompleteCallback?.invoke()
        }
    }

    override fun addIdentifiersListener(identifiersListener: DTDIdentifiersListener?) {
        this.identifiersListener = identifiersListener
        // Asks the broadcaster for a forced update after the listener is stored; nothing happens
        // if no broadcaster has been added yet.
        QueueManager.runIncoming {
            logicBroadcaster?.forceUpdate()
        }
    }

    override fun addUserCountingListener(userCountingListener: IUserCountingListener) {
        this.userCountingListener = userCountingListener
    }

    override fun addLogicReceiver(logicBroadcaster: ILogicBroadcaster) {
        this.logicBroadcaster = logicBroadcaster
        prepareCallback()
        prepareUserCountingCallback()
    }

    override fun setInitializationCallBack(callback: (() -> Unit)?) {
        initializationCompleteCallback = callback
        // If initialization already finished, the new callback is notified at once; otherwise
        // finishInitialization will invoke it.
        if (isInitializationFinished) {
            notifyFinishInitialization()
        }
    }

    override fun finishInitialization() {
        isInitializationFinished = true
        notifyFinishInitialization()
    }
}
