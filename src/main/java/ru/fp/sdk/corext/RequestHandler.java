/*
 * Declares two operations, fetch and store, each taking a PendingCall and returning an untyped
 * result.
 */
package ru.fp.sdk.corext;

import requests.PendingCall;

public interface RequestHandler {

    Object fetch(PendingCall call);

    Object store(PendingCall call);
}
