/*
 * Callback contract with two methods: one receives a server check result, the other an SDK-side
 * request object.
 */
package app.integration;

import app.server.ServerCheckResult;

import games.my.mrgs.internal.LogToServerRequest;

public interface IntegrationCallback {

    void onServerChecked(ServerCheckResult checkResult);

    void onSdkChecked(LogToServerRequest checkResult);
}
