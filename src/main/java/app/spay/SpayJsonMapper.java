/*
 * JsonMapperSource holding a CollectorClient and a Jackson databind q_2 object. Both are fixed at
 * construction and exposed as public fields.
 */
package app.spay;

import fingerprint.collect.CollectorClient;

public final class SpayJsonMapper implements JsonMapperSource {

    public final CollectorClient client;
    public final com.fasterxml.jackson.databind.q_2 mapper;

    public SpayJsonMapper(CollectorClient client, com.fasterxml.jackson.databind.q_2 jsonMapper) {
        this.client = client;
        this.mapper = jsonMapper;
    }

}
