/*
 * Adapts a NetworkErrorInfo to ConfigProvider by returning that same object as the config, which
 * relies on NetworkErrorInfo being an AppItem.
 */
package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.AppItem;
import ru.fp.sdk.corext.global.NetworkErrorInfo;

public final class SourceAdapter implements ConfigProvider {
    public final NetworkErrorInfo source;

    public SourceAdapter(NetworkErrorInfo networkErrorInfo) {
        this.source = networkErrorInfo;
    }

    @Override
    public final AppItem getConfig() {
        return this.source;
    }
}
