package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;

import requests.BaseRequest;

/** A server request as MRGServiceImpl builds it: getParams and postParams are its query and body. */
public final class RequestBuilder extends BaseRequest {
    public final MRGSMap getParams = params;
    public final MRGSMap postParams = body;
}
