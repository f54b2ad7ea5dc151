/*
 * Pairs a parsed init response with the session id stored alongside it; InitManager hands it to
 * continuations.
 */
package io.bidmachine;

import io.bidmachine.protobuf.InitResponse;

public final class InitData {

    public final InitResponse initResponse;
    public final String sessionId;

    public InitData(InitResponse initResponse, String sessionId) {
        this.initResponse = initResponse;
        this.sessionId = sessionId;
    }
}
