package push;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The latest push token, as a flow (written from its callers: the FCM service emits each new token).
 */
public final class PushTokenHolder {
    public static final MutableSharedFlow<String> tokenFlow = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    private PushTokenHolder() {
    }
}
