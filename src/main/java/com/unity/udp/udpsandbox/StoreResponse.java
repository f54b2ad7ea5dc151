package com.unity.udp.udpsandbox;

/**
 * A store server answer as StoreClient.A reads it (the shrinker typed it as the merged
 * app/bridge/PaintCodec): the header fields, the status code, the body text and the body's model.
 */
public final class StoreResponse {
    public Object headers;
    public int cursor;
    public Object holder;
    public Object buffer;
}
