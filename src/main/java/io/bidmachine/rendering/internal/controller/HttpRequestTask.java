/*
 * Background task with two modes, chosen by which constructor is used. For an AdformComponent it
 * calls load() and logs anything thrown. For an AdLoader it sends an HTTP request built from the
 * loader's base URL and query parameters and routes the result. A 200 body is read through the
 * loader's displayMapper and delivered to its repository. A 204, or a 200 with no mapper, delivers
 * null. Any other status or any throwable is reported to the loader as an ErrorMessage, and the
 * connection is disconnected on every path.
 */
package io.bidmachine.rendering.internal.controller;

import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import io.bidmachine.displays.mapper.MediaHelper;
import io.bidmachine.rendering.internal.DebugLog;
import io.bidmachine.rendering.internal.adform.AdformComponent;
import io.bidmachine.rendering.internal.repository.BaseRepository;
import io.bidmachine.rendering.utils.AdLoader;
import io.bidmachine.rendering.utils.taskmanager.BackgroundTask;
import io.bidmachine.util.ErrorMessage;
import keyevent.ServiceValidator;
import netutils.ComposeNodeFactory;

import java.net.HttpURLConnection;

public final class HttpRequestTask extends BackgroundTask {

    public final int kind;
    public final Object target;

    public HttpRequestTask(AdformComponent adformComponent) {
        super(0);
        kind = 0;
        target = adformComponent;
    }

    public HttpRequestTask(AdLoader adLoader) {
        super(0);
        kind = 1;
        target = adLoader;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdformComponent adformComponent = (AdformComponent) target;
                // Errors from load() are only logged, so the task finishes normally and no failure
                // reaches the caller.
                try {
                    adformComponent.load();
                } catch (Throwable t) {
                    DebugLog.logError(t);
                }
                break;
            default:
                AdLoader adLoader = (AdLoader) target;
                BaseRepository repository = adLoader.repository;
                // Declared outside the try so the finally block can disconnect it. It is still
                // null there if building the URL or opening the connection throws.
                HttpURLConnection connection = null;
                try {
                    connection = adLoader.openConnection(ServiceValidator.buildUrl(adLoader.baseUrl, adLoader.queryParams));
                    // The status code alone decides which of the three paths below runs.
                    int responseCode = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(connection);

                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        MediaHelper mediaHelper = adLoader.displayMapper;
                        if (mediaHelper != null) {
                            // A failure while reading or delivering the body is reported to the
                            // loader as an ErrorMessage.
                            try {
                                String handledResponse = mediaHelper.readResponseBody(connection);
                                // With no repository, a successful body is read and then dropped
                                // without any error.
                                if (repository != null) {
                                    repository.deliverResult(handledResponse);
                                }
                            } catch (Throwable t) {
                                adLoader.reportResult(new ErrorMessage(t));
                            }
                        } else if (repository != null) {
                            repository.deliverResult(null);
                        }
                    } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                        if (repository != null) {
                            repository.deliverResult(null);
                        }
                    } else {
                        // For example, a 404 yields "Server response code - 404 " followed by the
                        // connection's response message.
                        adLoader.reportResult(new ErrorMessage("Server response code - " +
                                responseCode + " " + connection.getResponseMessage()));
                    }
                } catch (Throwable t) {
                    // Covers URL building, connecting and reading the status. The error goes to
                    // the loader, never to the repository.
                    adLoader.reportResult(new ErrorMessage(t));
                } finally {
                    ComposeNodeFactory.disconnect(connection);
                }
                break;
        }
    }

}
