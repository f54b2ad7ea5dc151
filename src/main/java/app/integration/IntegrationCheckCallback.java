/*
 * Receives the outcome of the integration-check network request and turns it into an
 * IntegrationResult for an optional consumer. Both callbacks first record the outcome on the
 * shared IntegrationChecker and unregister this listener from the service instance. They then ask
 * the checker to build a report from the service params given at construction, log the report text
 * and pass the result on.
 */
package app.integration;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.ServiceListener;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.utils.MRGSJson;
import games.my.mrgs.utils.optional.Consumer;
import app.server.ServerCheckResult;

public final class IntegrationCheckCallback implements ServiceListener {

    public final MRGServiceParams params;
    public final IntegrationCallback integrationStore;
    public final IntegrationChecker check;
    public final Consumer callback;

    public IntegrationCheckCallback(
            IntegrationChecker handler,
            IntegrationCallback integrationStore,
            MRGServiceParams params,
            Consumer checkCallback
    ) {
        this.check = handler;
        this.integrationStore = integrationStore;
        this.params = params;
        this.callback = checkCallback;
    }

    @Override
    public void onFailure(MRGSMap params, String reason, MRGSMap failureDetails) {
        // The reason is stored on the checker before buildReport is called, so the report is built
        // from state that already holds it.
        check.networkFailureReason = reason;
        ((MRGServiceImpl) MRGService.getInstance()).removeCheckIntegrationListener(this);
        // this.params is the service params from the constructor, not the request map that arrives
        // as the parameter of the same name.
        IntegrationResult result = check.buildReport(this.params);
        MRGSLog.d(result.checkResult);
        if (callback != null)
            callback.accept(result);
    }

    @Override
    public void onResponse(MRGSMap params, String jsonString) {
        IntegrationCheckCallback handler = this;
        MRGSMap jsonMap;
        Object rawResponse;
        MRGSMap response;
        // Both flags are set before parsing, so they stay true even when the body below turns out
        // to be unusable.
        handler.check.networkRequestSucceeded = true;
        handler.check.integrationCheckRequestCompleted = true;
        ((MRGServiceImpl) MRGService.getInstance()).removeCheckIntegrationListener(handler);
        // If parsing yields null, or "response" is not a map, no ServerCheckResult is stored, but
        // the report is still built and delivered.
        jsonMap = MRGSJson.mapWithString(jsonString);
        if (jsonMap != null) {
            if ((rawResponse = jsonMap.get("response")) instanceof MRGSMap) {
                response = (MRGSMap)rawResponse;
                handler.check.serverCheckResult = new ServerCheckResult(response);
                // The parsed server result is both kept on the checker and forwarded to the
                // integration store.
                handler.integrationStore.onServerChecked(handler.check.serverCheckResult);
            } else {
                MRGSLog.error("MRGSIntegrationCheck request failed, cause response invalid: " + jsonString);
            }
        }
        IntegrationResult result = handler.check.buildReport(handler.params);
        MRGSLog.d(result.checkResult);
        // The consumer is optional; when it is null the result is only logged.
        if (handler.callback != null) {
            handler.callback.accept(result);
        }
    }
}
