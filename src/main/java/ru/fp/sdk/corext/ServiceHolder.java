/*
 * Creates a foreground monitor for the context at once and wraps four other services in lazy
 * holders. The scope initializer receives this holder, so it can reach the other fields, all of
 * which are assigned before it is built.
 */
package ru.fp.sdk.corext;

import android.content.Context;

import lazyref.LazyHolder;

public final class ServiceHolder {

    public final LazyHolder repository;

    public final LazyHolder settings;

    public final LazyHolder cache;

    public final LazyHolder scope;

    public final AppForegroundMonitor store;

    public ServiceHolder(Context context) {
        this.store = new AppForegroundMonitor(context);
        this.repository = kotlin.a_2.b(MoFactoryLambda.instance);
        this.settings = kotlin.a_2.b(BrFactory.INSTANCE);
        this.cache = kotlin.a_2.b(MdFactory.INSTANCE);

        this.scope = kotlin.a_2.b(new ScopeInitializer(this));
    }
}
