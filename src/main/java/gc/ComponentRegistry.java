package gc;

import fingerprint.collect.HostConfig;

/**
 * What the JSON API client's AuthInterceptor adds to each request: the client version and project
 * id, with the host settings they were made for. Written from TransferManager2, its one caller.
 */
public final class ComponentRegistry {
    public final String clientVersion;
    public final String projectId;
    public final HostConfig hostConfig;

    public ComponentRegistry(String clientVersion, String projectId, HostConfig hostConfig) {
        this.clientVersion = clientVersion;
        this.projectId = projectId;
        this.hostConfig = hostConfig;
    }
}
