/*
 * Lazily creates one ObjectHolder shared by the whole process. It locks on the ObjectHolder class
 * so concurrent callers cannot create two. The volatile field publishes the instance to readers.
 */
package ru.evtatia.sdk.auth.location.di;

import androidx.appcompat.app.AppCompatActivity;

import ru.evtatia.sdk.auth.api.di.account.AccountComponentFactory;

public abstract class LocationDi {
    public static final AccountComponentFactory componentFactory = new AccountComponentFactory(1);
    public static volatile ObjectHolder cachedComponent;

    public static ObjectHolder getComponentHolder(AppCompatActivity activity) {
        ObjectHolder objectHolder;
        synchronized (ObjectHolder.class) {
            objectHolder = cachedComponent;
            // The first call creates and caches the holder, and every later call returns that same
            // instance.
            if (objectHolder == null) {
                objectHolder = new ObjectHolder(0);
                cachedComponent = objectHolder;
            }
        }
        return objectHolder;
    }
}
