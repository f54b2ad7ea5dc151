/*
 * A static factory builds a "LogToServer" request map. The second argument goes into the body as
 * "log", the first into flags as "log_name", and NOT_STORE is set.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;

import requests.BaseRequest;

import java.util.AbstractMap;

public final class LogToServerRequest extends BaseRequest {
  public static MRGSMap createLogRequest(final String s, final String s2) {
    final BaseRequest request = new LogToServerRequest();
    ((MRGSMap) request.params).put("action", "LogToServer");
    ((MRGSMap) request.body).put("log", s2);
    final AbstractMap flags = (MRGSMap) request.flags;
    flags.put("NOT_STORE", Boolean.TRUE);
    flags.put("log_name", s);
    return request.build();
  }
}
