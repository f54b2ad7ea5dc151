package app.integration;

/**
 * A third-party SDK that the integration check looks for: its name in the report, a class of it,
 * and the static method that gives its version (null: the class's VERSION or VERSION_NAME field).
 */
public final class SdkInfo {
    public final String name;
    public final String className;
    public final String versionMethod;

    public SdkInfo(String name, String className, String versionMethod) {
        this.name = name;
        this.className = className;
        this.versionMethod = versionMethod;
    }
}
