package di;

import inject.ValueProvider;

/**
 * A provider whose value can be cached by {@link ScopedProvider}.
 */
public interface ScopedProviderBinding extends ValueProvider {
}
