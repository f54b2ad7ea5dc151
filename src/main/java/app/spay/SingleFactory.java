/*
 * On each get call, builds one of two objects from a single DataSource provider: kind 0 yields a
 * CallDropAction and any other kind yields a ModelState.
 */
package app.spay;

import di.Factory;
import di.Provider;
import inject.InstanceProvider;

public final class SingleFactory implements Factory {
    public final int kind;
    public final InstanceProvider provider;

    public SingleFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        InstanceProvider provider = this.provider;
        switch (kind) {
            case 0:
                return new CallDropAction((DataSource) provider.get());
            default:
                DataSource dataSource = (DataSource) provider.get();
                // Only this branch rejects a null data source, with NullPointerException; kind 0
                // passes it on unchecked.
                dataSource.getClass();
                return new ModelState(dataSource);
        }
    }
}
