/*
 * Interface constant shared by every implementer: one single-thread executor, plus a factory
 * method for a Task2.
 */
package fingerprint.collect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface ExecutorHolder extends CachedValue {

    ExecutorService executor = Executors.newSingleThreadExecutor();

    Task2 createTask();
}
