/*
 * Keeps a KeyStorage together with a class-wide list of four key names marked as sensitive. The
 * list is built once by listOf when the class loads.
 */
package app.spay;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SensitiveKeys {
    public static final List sensitiveKeys = CollectionsKt.listOf(new String[]{"authCode", "clientId", "dynatraceApplicationId", "client_id"});
    public final KeyStorage storage;

    public SensitiveKeys(KeyStorage keyStorage) {
        this.storage = keyStorage;
    }
}
