/*
 * Supplies the ApplicationMD5 parameter from a value cached in the storage helper. When no value
 * fresh enough is found, it schedules a RefreshTask on the shared executor and fails the current
 * collection, so only a later call can return the refreshed value.
 */
package fingerprint.collect;

import android.content.Context;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.e_2;

public final class ApplicationMd5Provider extends ParameterCollector implements ExecutorHolder {
    public final Context context;
    public final ShowCallback helper;

    public ApplicationMd5Provider(Context context, ShowCallback applicationMd5TimestampRepository) {
        super(e_2.ApplicationMD5);
        this.context = context;
        this.helper = applicationMd5TimestampRepository;
    }

    @Override
    public final Task2 createTask() {
        // Kind 3 is the same task that collect schedules on a cache miss.
        return new RefreshTask(this, 3);
    }

    @Override
    public final ShowCallback getStorage() {
        return this.helper;
    }

    @Override
    public final Serializable collect() {
        try {
            // 999 days in milliseconds.
            String cachedValue = (String) getIfFresh(86313600000L);
            if (cachedValue != null) {
                return cachedValue;
            }
            // The refresh runs asynchronously and this call still throws, so the first collection
            // after an empty or stale cache always fails.
            ExecutorHolder.executor.execute(new RefreshTask(this, 3));
            throw new CollectFailedException("cachedValue == null");
        } catch (Throwable thrown) {
            // The exception is rethrown unchanged, including the CollectFailedException above.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through methods that don't declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
